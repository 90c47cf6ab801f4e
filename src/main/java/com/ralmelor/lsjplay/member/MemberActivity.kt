/*
 * Runs the member screen: it binds the layout to a MemberViewModel and turns that view model's
 * LiveData into screen actions. Navigation requests arrive as a map whose "activityName" key picks
 * the target, and three boolean flags open or close the avatar, nickname and password dialogs. The
 * view model owns each dialog's open state and the activity only mirrors it; dismiss listeners
 * write the state back when a dialog closes some other way. Nickname and password input is checked
 * here before the view model's edit call, and onResume closes every dialog and refreshes the user
 * info. initItem must run before initData and initEvent, because both read the lateinit
 * memberViewModel.
 */
package com.ralmelor.lsjplay.member

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.customerService.CustomerServiceActivity
import com.ralmelor.lsjplay.databinding.ActivityMemberBinding
import com.ralmelor.lsjplay.databinding.DialogChooseBinding
import com.ralmelor.lsjplay.databinding.DialogEditUserNickBinding
import com.ralmelor.lsjplay.databinding.DialogEditUserPwdBinding
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.message.MessageActivity
import com.ralmelor.lsjplay.mission.MissionActivity
import com.ralmelor.lsjplay.ticket.TicketRecordActivity
import com.ralmelor.lsjplay.webView.WebViewActivity

class MemberActivity : BaseActivity() {

    /**
     * Assigned in initItem; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMemberBinding
    private lateinit var memberViewModel: MemberViewModel

    private lateinit var dialogEditUserHeadBinding: DialogChooseBinding
    private lateinit var dialogEditUserNickBinding: DialogEditUserNickBinding
    private lateinit var dialogEditUserPwdBinding: DialogEditUserPwdBinding
    /**
     * Built when the activity is constructed, so it already exists when initEditUserHeadDialog
     * attaches it to the recycler.
     */
    private val editUserHeadAdapter = EditUserHeadAdapter()

    /**
     * Each dialog is built once in initData and reused; it is cleared before each showing rather
     * than rebuilt.
     */
    private lateinit var editUserHeadDialog: Dialog
    private lateinit var editUserNickDialog: Dialog
    private lateinit var editUserPwdDialog: Dialog

    override fun initItem() {
        // Inflates the layout and binds it in one step; the lifecycleOwner set below lets layout
        // expressions observe the view model's LiveData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member)
        memberViewModel = ViewModelProvider(
            this,
            MemberViewModelFactory(application)
        ).get(MemberViewModel::class.java)

        binding.viewModel = memberViewModel
        binding.lifecycleOwner = this

        initViewModel(memberViewModel)
    }

    override fun initData() {
        initBottomNav()
        initEditUserHeadDialog()
        initEditUserNickDialog()
        initEditUserPwdDialog()
    }

    private fun initBottomNav(){
        // Index 3 is the fourth menu item, so the bottom bar highlights this screen; the menu must
        // hold at least four items.
        binding.bottomNavigation.menu.getItem(3).isChecked = true
    }

    private fun initEditUserHeadDialog(){
        // The translucent, no-title theme leaves all framing and background to the dialog layout.
        editUserHeadDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        // Inflated with no parent and attachToRoot false, because setContentView on the next line
        // attaches the root to the dialog.
        dialogEditUserHeadBinding = DataBindingUtil.inflate(editUserHeadDialog.layoutInflater, R.layout.dialog_choose, null ,false)
        editUserHeadDialog.setContentView(dialogEditUserHeadBinding.root)

        dialogEditUserHeadBinding.recycler.adapter = editUserHeadAdapter
        dialogEditUserHeadBinding.recycler.layoutManager = GridLayoutManager(this, 2)

        // A tap only passes the avatar string to the view model; the grid redraws only when
        // setChooseHeadView fires.
        editUserHeadAdapter.setOnItemClickListener(object : EditUserHeadAdapter.OnItemClickListener{
            override fun onItemClick(avatar: String) {
                memberViewModel.onChooseHeadClick(avatar)
            }
        })
        dialogEditUserHeadBinding.title.text = resources.getText(R.string.edit_user_head)

        // With no item animator, a resubmitted list updates the changed cells without change
        // animations.
        dialogEditUserHeadBinding.recycler.itemAnimator = null
        dialogEditUserHeadBinding.checkBtn.setOnClickListener {
            memberViewModel.onSetUserHeadBtnClick()
        }
        // Also runs when the show-flag observer dismisses the dialog. The flag is then already
        // false, so the check skips a second, redundant dismiss call.
        editUserHeadDialog.setOnDismissListener {
            if(memberViewModel.editUserHeadDialogShow.value == true){
                memberViewModel.dismissEditUserHeadDialog()
            }
        }
    }

    private fun initEditUserNickDialog(){
        editUserNickDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialogEditUserNickBinding = DataBindingUtil.inflate(editUserNickDialog.layoutInflater, R.layout.dialog_edit_user_nick, null ,false)
        editUserNickDialog.setContentView(dialogEditUserNickBinding.root)
        // Gives the dialog layout the same view model instance, so its bound handlers and fields
        // act on the screen's state.
        dialogEditUserNickBinding.viewModel = memberViewModel

        editUserNickDialog.setOnDismissListener {
            if(memberViewModel.editUserNickDialogShow.value == true){
                memberViewModel.dismissEditUserNickDialog()
            }
        }
    }

    private fun initEditUserPwdDialog(){
        editUserPwdDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialogEditUserPwdBinding = DataBindingUtil.inflate(editUserPwdDialog.layoutInflater, R.layout.dialog_edit_user_pwd, null ,false)
        editUserPwdDialog.setContentView(dialogEditUserPwdBinding.root)
        dialogEditUserPwdBinding.viewModel = memberViewModel

        editUserPwdDialog.setOnDismissListener {
            if(memberViewModel.editUserPwdDialogShow.value == true){
                memberViewModel.dismissEditUserPwdDialog()
            }
        }
    }

    override fun initEvent() {
        setMemberViewModel()
        setEditUserHeadDialogEvent()
        setEditUserNickDialogEvent()
        setEditUserPwdDialogEvent()
    }

    private fun setMemberViewModel(){
        // Every non-null value is consumed with goToOtherActivityComplete, including an unknown
        // target, so a re-delivered value does not navigate twice. For example, a map with
        // activityName "WebViewActivity" is passed whole to WebViewActivity as its data.
        memberViewModel.goToOtherActivity.observe(this, Observer {
            if(it != null){
                if(it.containsKey("activityName")){
                    when(it["activityName"]){
                        "WebViewActivity" -> {
                            goToSpecificActivityAndPassDataButNotFinish(it, WebViewActivity::class.java)
                        }
                        "MessageActivity" -> {
                            goToMessageActivity()
                        }
                        "MissionActivity" -> {
                            goToMissionActivity()
                        }
                        "NotifySetting" -> {
                            openNotifySetting()
                        }
                        "LanguageSetting" -> {
                            openLanguageSetting()
                        }
                        "TicketRecordActivity" -> {
                            goToSpecificActivityButNotFinish(TicketRecordActivity::class.java)
                        }
                        "MainActivity" -> {
                            goToMainActivity()
                        }
                        "CustomerServiceActivity" -> {
                            goToSpecificActivityButNotFinish(CustomerServiceActivity::class.java)
                        }
                        else -> {
                            // The map has an activityName that matches none of the targets above.
                            Log.e(tag, "無法辨識跳轉頁面")
                        }
                    }
                }else{
                    // The map has no activityName key at all.
                    Log.e(tag, "無法辨識跳轉頁面")
                }
                memberViewModel.goToOtherActivityComplete()
            }

        })
    }

    private fun setEditUserHeadDialogEvent(){
        memberViewModel.editUserHeadDialogShow.observe(this, Observer {
            if(it){
                // Preselects the user's current avatar each time the dialog opens; AppObject.mUser
                // must hold a user here, or the !! throws.
                memberViewModel.onChooseHeadClick(AppObject.mUser.value!!.avatar)
                editUserHeadDialog.show()
            }else{
                if(editUserHeadDialog.isShowing){
                    editUserHeadDialog.dismiss()
                }
            }
        })

        // A one-shot signal: the grid is rebuilt, then the flag is reset so the rebuild is not
        // repeated.
        memberViewModel.setChooseHeadView.observe(this, Observer {
            if(it){
                updateChooseUserHeadView()
                memberViewModel.chooseHeadComplete()
            }
        })
    }

    private fun updateChooseUserHeadView(){
        val newList = ArrayList<Choose>()
        // Copies each item so the adapter never holds the shared AppObject.mUserHeadList
        // instances. If those items were changed in place, old and new entries would compare equal
        // and the selection would not redraw.
        for(item in AppObject.mUserHeadList){
            newList.add(item.copy())
        }
        editUserHeadAdapter.submitList(newList)
    }

    private fun setEditUserNickDialogEvent(){
        memberViewModel.editUserNickDialogShow.observe(this, Observer {
            if(it){
                // Clears any text left from an earlier opening before the dialog is shown again.
                clearEditUserNickDialog()
                editUserNickDialog.show()
            }else{
                if(editUserNickDialog.isShowing){
                    editUserNickDialog.dismiss()
                }
            }
        })
        // The view model asks the activity to read the field, because the typed text lives only in
        // the dialog's view.
        memberViewModel.getEditNickData.observe(this, Observer {
            if(it){
                checkEditNickData()
                memberViewModel.getEditNickDataComplete()
            }
        })
    }

    private fun checkEditNickData(){
        val inputNickname = dialogEditUserNickBinding.nicknameEdit.text.toString()
        // An empty field shows wrong_type, and a failed format check shows wrong_nickname. Only
        // valid input shows the loading dialog and calls editNickname, with null for its last two
        // arguments.
        if(inputNickname.isNotEmpty()){
            if(ToolUtil.checkNicknameFormat(inputNickname)){
                memberViewModel.showLoadingDialog()
                memberViewModel.editNickname(inputNickname, null, null)
            }else{
                memberViewModel.showToastMsg(resources.getString(R.string.wrong_nickname))
            }
        }else{
            memberViewModel.showToastMsg(resources.getString(R.string.wrong_type))
        }
    }

    private fun clearEditUserNickDialog(){
        dialogEditUserNickBinding.nicknameEdit.setText("")
    }

    private fun setEditUserPwdDialogEvent(){
        memberViewModel.editUserPwdDialogShow.observe(this, Observer {
            if(it){
                // All three password fields are emptied, so no earlier password stays in the
                // dialog.
                clearEditUserPwdDialog()
                editUserPwdDialog.show()
            }else{
                if(editUserPwdDialog.isShowing){
                    editUserPwdDialog.dismiss()
                }
            }
        })
        memberViewModel.getEditPwdData.observe(this, Observer {
            if(it){
                checkEditPwdData()
                memberViewModel.getEditPwdDataComplete()
            }
        })
    }

    private fun clearEditUserPwdDialog(){
        dialogEditUserPwdBinding.oldPwdEdit.setText("")
        dialogEditUserPwdBinding.newPwdEdit.setText("")
        dialogEditUserPwdBinding.checkNewPwdEdit.setText("")
    }

    private fun checkEditPwdData(){
        val inputOldPwd = dialogEditUserPwdBinding.oldPwdEdit.text.toString()
        val inputNewPwd = dialogEditUserPwdBinding.newPwdEdit.text.toString()
        val inputCheckNewPwd = dialogEditUserPwdBinding.checkNewPwdEdit.text.toString()
        // Checks run in order and stop at the first failure: all fields filled, old password
        // format, new password format, then confirmation. For example, three filled fields whose
        // new password and confirmation differ give wrong_check_password and send no request.
        if(inputOldPwd.isNotEmpty() && inputNewPwd.isNotEmpty() && inputCheckNewPwd.isNotEmpty()){
            if(ToolUtil.checkPwdFormat(inputOldPwd)){
                if(ToolUtil.checkPwdFormat(inputNewPwd)){
                    // compareTo equal to 0 means an exact, case-sensitive match.
                    if(inputCheckNewPwd.compareTo(inputNewPwd) == 0){
                        memberViewModel.showLoadingDialog()
                        memberViewModel.editPassword(inputOldPwd, inputNewPwd, inputCheckNewPwd, null, null)
                    }else{
                        memberViewModel.showToastMsg(resources.getString(R.string.wrong_check_password))
                    }
                }else{
                    memberViewModel.showToastMsg(resources.getString(R.string.wrong_new_password))
                }
            }else{
                memberViewModel.showToastMsg(resources.getString(R.string.wrong_old_password))
            }
        }else{
            memberViewModel.showToastMsg(resources.getString(R.string.wrong_type))
        }
    }

    private fun openNotifySetting(){
        val intent = Intent()
        // Opens the system page for this app's notifications. API 26 and later read the package
        // from extra.APP_PACKAGE; older versions read app_package and app_uid.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.packageName)
        } else {
            intent.putExtra("app_package", this.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        }
        startActivity(intent)
    }

    private fun openLanguageSetting(){
        val intent = Intent(Intent.ACTION_MAIN)
        // Starts an explicit Settings component, so it only works where the device's settings app
        // has that class.
        intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings")
        startActivity(intent)
    }

    private fun goToMainActivity(){
        // A non-empty key from ActivityObject points to a recorded MainActivity. If that instance
        // is still held, its runtime class is reused, which keeps a subclass if one was recorded;
        // otherwise MainActivity itself is started. In both cases the base class's flag-based
        // start is used, and this screen is not finished.
        if(ActivityObject.getLatestActivityKey("MainActivity").isNotEmpty()){
            val lastActivityKey = ActivityObject.getLatestActivityKey("MainActivity")
            if(ActivityObject.getActivity(lastActivityKey) != null){
                goToSpecificActivityByUsingFlagButNotFinish(ActivityObject.getActivity(lastActivityKey)!!::class.java)
            }else{
                goToSpecificActivityByUsingFlagButNotFinish(MainActivity::class.java)
            }
        }else{
            goToSpecificActivityByUsingFlagButNotFinish(MainActivity::class.java)
        }
    }

    private fun goToMissionActivity(){
        // Same lookup and fallback as goToMainActivity, for MissionActivity.
        if(ActivityObject.getLatestActivityKey("MissionActivity").isNotEmpty()){
            val lastActivityKey = ActivityObject.getLatestActivityKey("MissionActivity")
            if(ActivityObject.getActivity(lastActivityKey) != null){
                goToSpecificActivityByUsingFlagButNotFinish(ActivityObject.getActivity(lastActivityKey)!!::class.java)
            }else{
                goToSpecificActivityByUsingFlagButNotFinish(MissionActivity::class.java)
            }
        }else{
            goToSpecificActivityByUsingFlagButNotFinish(MissionActivity::class.java)
        }
    }

    private fun goToMessageActivity(){
        // Same lookup and fallback as goToMainActivity, for MessageActivity.
        if(ActivityObject.getLatestActivityKey("MessageActivity").isNotEmpty()){
            val lastActivityKey = ActivityObject.getLatestActivityKey("MessageActivity")
            if(ActivityObject.getActivity(lastActivityKey) != null){
                goToSpecificActivityByUsingFlagButNotFinish(ActivityObject.getActivity(lastActivityKey)!!::class.java)
            }else{
                goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
            }
        }else{
            goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
        }
    }

    /**
     * Each call sets a show flag to false, and the observers in initEvent then close any open
     * dialog.
     */
    private fun dismissAllEditDialog(){
        memberViewModel.dismissEditUserHeadDialog()
        memberViewModel.dismissEditUserNickDialog()
        memberViewModel.dismissEditUserPwdDialog()
    }

    override fun onStart() {
        super.onStart()
        // Zero for both animations turns off the transition when this screen comes to the front.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // On return from another screen, every dialog starts closed before the user info is
        // refreshed from the view model.
        dismissAllEditDialog()
        memberViewModel.updateUserInfo()
    }

    // Back sends the app to the background instead of closing this screen
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

}

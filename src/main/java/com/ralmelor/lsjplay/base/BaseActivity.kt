/*
 * Gives every screen a shared lifecycle. onCreate builds an instance key, registers the activity
 * in ActivityObject, builds three non-cancelable full-screen dialogs, and then calls the subclass
 * hooks initItem, initData and initEvent in that order. A subclass that passes its BaseViewModel
 * to initViewModel gets that view model's LiveData wired to toasts, the loading dialog, the
 * light-hint dialog, a forced logout and a user-info reload. onDestroy removes both registry
 * entries, and the protected helpers start other activities, most with a fade transition.
 */
package com.ralmelor.lsjplay.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.lightHint.LightHint
import com.ralmelor.lsjplay.login.LoginActivity
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.tds.tapdb.sdk.TapDB

abstract class BaseActivity: AppCompatActivity() {

    /**
     * Set first in onCreate from the class's simple name; it is the log tag and the prefix of
     * activityKey.
     */
    protected lateinit var tag: String
    /**
     * Unique per instance, so two live instances of the same class get separate registry entries.
     */
    protected lateinit var activityKey: String
    /**
     * Assigned only in initViewModel; the dialog helpers that use it run only from observers
     * registered there.
     */
    private lateinit var baseViewModel: BaseViewModel

    // Base Dialog
    private lateinit var loadingDialog: Dialog
    private lateinit var logoutDialog: Dialog
    private lateinit var logoutDialogCheckBtn: AppCompatButton
    private lateinit var lightHintDialog: Dialog
    private lateinit var lightHintDialogTitle: TextView
    private lateinit var lightHintDialogDesc: TextView
    private lateinit var lightHintDialogCheckBtn: AppCompatButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tag = javaClass.simpleName
        MainActivity.instance = applicationContext
        Log.e(tag, "onCreate")
        // Order matters: the key must exist before registration, and the dialogs must exist before
        // the subclass hooks, which may rely on them.
        initInstance()
        putActivityToActivityObject()
        initDialog()
        initItem()
        initData()
        initEvent()
    }

    // 初始化
    private fun initInstance() {
        // activityKey = 類別名稱 + toString() 中 @ 之後的部分
        val atIndex = toString().indexOf("@")
        // substring keeps the '@' itself, so the key reads like "LoginActivity@1f2e3d".
        val hashCode = toString().substring(atIndex)
        activityKey = tag + hashCode
        Log.e(tag, "activityKey $activityKey")
    }

    // 新增 Activity
    private fun putActivityToActivityObject() {
        // The activity is stored by its key, and a class-name-to-key mapping is stored too;
        // onDestroy removes both.
        ActivityObject.putActivity(activityKey, this)
        ActivityObject.putActivityKey(tag, activityKey)
    }

    protected abstract fun initItem()

    protected abstract fun initData()

    protected abstract fun initEvent()

    // 初始化全域 Dialog
    private fun initDialog() {
        // Non-cancelable, so the back key cannot close it; it closes only when showLoadingDialog
        // emits false.
        loadingDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        loadingDialog.setContentView(R.layout.dialog_loading)
        loadingDialog.setCancelable(false)

        logoutDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        logoutDialog.setContentView(R.layout.dialog_logout)
        logoutDialog.setCancelable(false)
        // The button is bound once here; its click listener is attached each time the logout
        // dialog is shown.
        logoutDialogCheckBtn = logoutDialog.findViewById(R.id.dialog_logout_check_btn)

        lightHintDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        lightHintDialog.setContentView(R.layout.dialog_light_hint)
        lightHintDialog.setCancelable(false)
        lightHintDialogTitle = lightHintDialog.findViewById(R.id.dialog_light_hint_title)
        lightHintDialogDesc = lightHintDialog.findViewById(R.id.dialog_light_hint_desc)
        lightHintDialogCheckBtn = lightHintDialog.findViewById(R.id.dialog_light_hint_check_btn)
    }

    // 建立 ViewModel 與 Observe -> 在子類別設定
    protected fun initViewModel(_baseViewModel: BaseViewModel) {
        this.baseViewModel = _baseViewModel
        // ToastMsg
        baseViewModel.toastMsg.observe(this) {
            // An empty string counts as "no message". After showing, the message is reported as
            // handled through showToastMsgComplete.
            if (it.length > 0) {
                showErrorToast(ToolUtil.splitToGetMsg(it, application))
                baseViewModel.showToastMsgComplete()
            }
        }

        // ShowLoadingDialog
        baseViewModel.showLoadingDialog.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                // Dismissing only when showing avoids calling dismiss on a dialog that is not
                // open.
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        }

        // ShowBaLightHintDialog -> BaLightHint
        baseViewModel.showLightHint.observe(this) {
            // A null hint closes the dialog if it is open; a non-null hint fills in and shows it.
            if (it != null) {
                showBaLightHintDialog(it)
            } else {
                if (lightHintDialog.isShowing) {
                    lightHintDialog.dismiss()
                }
            }
        }

        // NeedLogout
        baseViewModel.needLogout.observe(this) {
            if (it) {
                showBaLogoutDialog()
                baseViewModel.logoutUserComplete()
            }
        }

        // UpdateUserInfo
        baseViewModel.updateUserInfo.observe(this) {
            if (it) {
                // Both task arguments are null, so this reloads user info without any task
                // objects.
                baseViewModel.getInfo(null, null)
                baseViewModel.updateUserInfoComplete()
            }
        }
    }

    private fun showErrorToast(_msg: String) {
        Toast.makeText(
            this@BaseActivity,
            _msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    // 供有需要對 BaLightHint 多做後續處理的子類別覆寫執行
    open fun baLightHintCheckFun() {}

    /**
     * title and desc hold a string-resource id as decimal text; a non-numeric value makes toInt
     * throw NumberFormatException.
     */
    private fun showBaLightHintDialog(_lightHint: LightHint) {
        // Loading and refreshing are cleared first, so the hint is not left behind a spinner.
        baseViewModel.dismissLoadingDialog()
        baseViewModel.refreshingComplete()
        if (_lightHint.title.isNotEmpty()) {
            lightHintDialogTitle.text = resources.getString(_lightHint.title.toInt())
            // An empty title or description hides its view, so an earlier hint's text does not
            // stay on screen.
            lightHintDialogTitle.visibility = View.VISIBLE
        } else lightHintDialogTitle.visibility = View.GONE
        if (_lightHint.desc.isNotEmpty()) {
            lightHintDialogDesc.text = resources.getString(_lightHint.desc.toInt())
            lightHintDialogDesc.visibility = View.VISIBLE
        } else lightHintDialogDesc.visibility = View.GONE
        // The listener is replaced on every show, so it always refers to the current hint. The
        // button does not dismiss the dialog itself; the dialog closes only through the null
        // branch of the showLightHint observer.
        lightHintDialogCheckBtn.setOnClickListener {
            if (_lightHint.needFunc) {
                baLightHintCheckFun()
            }
            baseViewModel.showLightHintComplete()
        }
        lightHintDialog.show()
    }

    private fun showBaLogoutDialog() {
        // Stored user data is cleared before the dialog appears, so it is gone even if the button
        // is never tapped.
        clearUserData()
        baseViewModel.dismissLoadingDialog()
        baseViewModel.refreshingComplete()
        setBaLogoutDialog()
    }

    private fun clearUserData() {
        // Clears every key in mSP, not only user fields; the safe calls skip a null editor or a
        // null LiveData value.
        val editor = AppObject.mSP.edit()
        editor?.clear()?.apply()
        AppObject.mUser.value?.clear()
        AppObject.mUserCoin.value?.clear()
        clearTapDBUser()
        Log.e(tag, "清除使用者資料成功")
    }

    private fun clearTapDBUser() {
        TapDB.clearUser()
        Log.e(tag, "TapDB.clearUser success")
    }

    private fun setBaLogoutDialog() {
        logoutDialogCheckBtn.setOnClickListener {
            if (logoutDialog.isShowing) {
                logoutDialog.dismiss()
            }
            // Only this activity finishes; other activities registered in ActivityObject stay
            // alive.
            goToSpecificActivityAndFinish(LoginActivity::class.java)
        }
        logoutDialog.show()
    }

    // 帶入 _activity 並執行 start 　但不 finish
    protected fun goToSpecificActivityByUsingFlagButNotFinish(_activity: Class<*>) {
        val intent = Intent(this@BaseActivity, _activity)
        // REORDER_TO_FRONT brings an existing instance of _activity forward instead of creating a
        // new one; unlike the other helpers, this one sets no fade transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    // 帶入 _dataMap 夾帶資料至 _activity 並執行 start / 不 finish
    protected fun goToSpecificActivityAndPassDataButNotFinish(_dataMap: Map<String, String>, _activity: Class<*>) {
        val intent = Intent(this@BaseActivity, _activity)

        // Each entry becomes a String extra under its own key; an empty map starts the activity
        // with no extras.
        if (!_dataMap.isNullOrEmpty()) {
            for ((k, v) in _dataMap) {
                intent.putExtra(k, v)
            }
        }

        startActivity(intent)
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    // 帶入 _activity 並執行 start / 不 finish
    protected fun goToSpecificActivityButNotFinish(_activity: Class<*>) {
        val intent = Intent(this@BaseActivity, _activity)

        startActivity(intent)
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    // 帶入 _activity 並執行 start / finish
    protected fun goToSpecificActivityAndFinish(_activity: Class<*>) {
        val intent = Intent(this@BaseActivity, _activity)

        startActivity(intent)
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // finish runs after startActivity, so this screen leaves the back stack once the target
        // has been launched.
        finish()
    }

    override fun onStart() {
        super.onStart()
        Log.e(tag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.e(tag, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.e(tag, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.e(tag, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(tag, "onDestroy")
        // Mirrors putActivityToActivityObject, so the registry holds no destroyed activities.
        ActivityObject.removeActivity(activityKey)
        ActivityObject.removeActivityKey(tag, activityKey)
    }

}

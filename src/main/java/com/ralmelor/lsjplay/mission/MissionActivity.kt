/*
 * Runs the mission centre screen: it binds the layout to a MissionViewModel, hosts three fixed
 * pages in a non-swipeable ViewPager2, and shows or hides an exchange-success dialog. The
 * base-class hooks initItem, initData and initEvent build the binding and view model first, then
 * the views and dialog, then the LiveData observers. After that the view model drives the screen:
 * viewPagerItem picks the page, goToOtherActivity picks another activity to open, and
 * exchangeSuccessDialogShow carries the code to show, or an empty string to close the dialog.
 */
package com.ralmelor.lsjplay.mission

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.databinding.ActivityMissionBinding
import com.ralmelor.lsjplay.databinding.DialogExchangeSuccessBinding
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.message.MessageActivity
import com.ralmelor.lsjplay.missionDaily.DailyFragment
import com.ralmelor.lsjplay.missionRecord.RecordFragment
import com.ralmelor.lsjplay.missionShop.ShopFragment

/**
 * 任務中心Activity
 */
class MissionActivity : BaseActivity() {
    /**
     * Data Binding物件
     */
    private lateinit var binding: ActivityMissionBinding
    /**
     * Data Binding物件
     */
    private lateinit var dialogExchangeSuccessBinding: DialogExchangeSuccessBinding
    /**
     * ViewModel物件
     */
    private lateinit var missionViewModel: MissionViewModel
    /**
     * 兌換成功的Dialog
     */
    private lateinit var exchangeSuccessDialog: Dialog

    /**
     * 初始化項目
     */
    override fun initItem() {
        // Inflates the layout and returns its binding; every later step reads views through this
        // binding, so it must be set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission)
        // Mission ViewModel
        val missionViewModelFactory = MissionViewModelFactory(application)
        // Scoped to this activity, so the same MissionViewModel instance is returned across
        // configuration changes instead of being rebuilt.
        missionViewModel = ViewModelProvider(this, missionViewModelFactory).get(MissionViewModel::class.java)
        // 綁定ViewModel
        binding.viewModel = missionViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        initViewModel(missionViewModel)
    }

    /**
     * 初始化資料
     */
    override fun initData() {
        // 底部Navigation
        initBottomNav()
        // 兌換成功dialog
        initExchangeSuccessDialog()
    }

    /**
     * 底部Navigation
     */
    private fun initBottomNav() {
        val bottomMenu: Menu = binding.bottomNavigation.menu
        // The mission entry is found by position rather than by id, so reordering the menu changes
        // which item gets checked.
        val missionPage: MenuItem = bottomMenu.getItem(1)
        // 設置任務為checked
        missionPage.isChecked = true
    }

    /**
     * 兌換成功dialog
     */
    private fun initExchangeSuccessDialog() {
        // android原生主題需要使用絕對路徑
        exchangeSuccessDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        // The inflater comes from the dialog, so views are inflated with the dialog's translucent
        // theme, not the activity's.
        val inflater = exchangeSuccessDialog.layoutInflater
        // 記得要用DataBindingUtil
        dialogExchangeSuccessBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_exchange_success, null, false)
        // 設置dialog的view
        exchangeSuccessDialog.setContentView(dialogExchangeSuccessBinding.root)
        // 設置按下back不會自動關閉（屬性）
        exchangeSuccessDialog.setCancelable(false)

        // 設置複製按鈕
        dialogExchangeSuccessBinding.copyBtn.setOnClickListener {
            // Copies whatever text the code field holds at click time, which is the code last set
            // by the exchangeSuccessDialogShow observer.
            val copyText: String = dialogExchangeSuccessBinding.exchangeCode.text.toString()
            // getSystemService can return null, so the clip is only set when a clipboard service
            // exists; the toast is shown either way.
            val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("code", copyText))
            missionViewModel.showToastMsg(resources.getString(R.string.copy_success))
        }

        // 檢查按鈕
        dialogExchangeSuccessBinding.checkBtn.setOnClickListener {
            // The dialog is not dismissed here; it closes only when the exchangeSuccessDialogShow
            // observer receives an empty string.
            missionViewModel.dismissExchangeSuccessDialog()
        }
    }

    /**
     * 事件初始化
     */
    override fun initEvent() {
        // 任務內容選擇事件封裝
        setMissionViewModel()
        // 每日任務、任務商城、任務紀錄ViewPager
        setViewPager()
        // 兌換成功dialog事件
        setExchangeSuccessDialogEvent()
    }

    /**
     * 任務內容選擇事件封裝
     */
    private fun setMissionViewModel() {
        // 任務內容選擇事件
        missionViewModel.viewPagerItem.observe(this, Observer {
            // Values 0 and 1 map to the same page index, and any other value, including negatives,
            // falls to page 2; for example 5 opens the record page.
            when (it) {
                0 -> {
                    // 每日任務
                    binding.viewPager.currentItem = 0
                }
                1 -> {
                    // 任務商城
                    binding.viewPager.currentItem = 1
                }
                else -> {
                    // 任務紀錄
                    binding.viewPager.currentItem = 2
                }
            }
        })

        // 跳轉別的頁面
        missionViewModel.goToOtherActivity.observe(this, Observer {
            // Null values are ignored, so nothing is navigated and goToOtherActivityComplete is
            // not called for them.
            it?.let { data ->
                if (data.containsKey("activityName")) {
                    // The value stored under "activityName" must match one of these three names
                    // exactly; anything else only logs an error.
                    when (data["activityName"]) {
                        "MainActivity" -> {
                            goToMainActivity()
                        }
                        "MessageActivity" -> {
                            goToMessageActivity()
                        }
                        "MemberActivity" -> {
                            goToMemberActivity()
                        }
                        else -> {
                            Log.e(tag, "無法辨識跳轉頁面")
                        }
                    }
                } else {
                    Log.e(tag, "無法辨識跳轉頁面")
                }
                // Runs for every non-null value, including ones that were not recognised, so a bad
                // request is still marked complete.
                missionViewModel.goToOtherActivityComplete()
            }
        })
    }

    /**
     * 每日任務、任務商城、任務紀錄ViewPager
     */
    private fun setViewPager() {
        // 預設adapter
        val viewPagerAdapter = ViewPagerAdapter(this)
        // 設置不可滑動
        binding.viewPager.isUserInputEnabled = false
        //設置adapter到ViewPager
        binding.viewPager.adapter = viewPagerAdapter
    }

    /**
     * 兌換成功dialog事件
     */
    private fun setExchangeSuccessDialogEvent() {
        missionViewModel.exchangeSuccessDialogShow.observe(this, Observer {
            // A non-empty string is the exchange code: for "A1B2" the field shows A1B2 and the
            // dialog opens; showing an already visible dialog just keeps it up.
            if (it.isNotEmpty()) {
                dialogExchangeSuccessBinding.exchangeCode.setText(it)
                exchangeSuccessDialog.show()
            } else {
                // The isShowing check makes an empty value harmless when the dialog was never
                // opened, such as the first value delivered to the observer.
                if (exchangeSuccessDialog.isShowing) {
                    exchangeSuccessDialog.dismiss()
                }
            }
        })
    }

    /**
     * 前往Main Activity
     */
    private fun goToMainActivity() {
        // 判斷Main Activity是否已經建立，是的話就把那個Activity找回來
        if (ActivityObject.getLatestActivityKey("MainActivity").isNotEmpty()) {
            // 取得最新的Main Activity的Key
            val mainActivityKey =
                ActivityObject.getLatestActivityKey("MainActivity")
            // 用key取得Activity
            val mainActivity = ActivityObject.getActivity(mainActivityKey)
            // 判斷一下mainActivity是否為null
            if (mainActivity != null) {
                // Uses the runtime class of the latest registered instance when the registry
                // returns one; a blank key or a null lookup falls back to the MainActivity class.
                goToSpecificActivityByUsingFlagButNotFinish(mainActivity::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MainActivity::class.java)
            }
        } else {
            // 直接跳轉main activity
            goToSpecificActivityByUsingFlagButNotFinish(MainActivity::class.java)
        }
    }

    /**
     * 前往Message Activity
     */
    private fun goToMessageActivity() {
        // 判斷Message Activity是否已經建立，是的話就把那個Activity找回來
        if (ActivityObject.getLatestActivityKey("MessageActivity").isNotEmpty()) {
            // 取得最新的Message Activity的Key
            val messageActivityKey =
                ActivityObject.getLatestActivityKey("MessageActivity")
            // 用key取得Activity
            val messageActivity = ActivityObject.getActivity(messageActivityKey)
            // 判斷一下messageActivity是否為null
            if (messageActivity != null) {
                // Same lookup as for MainActivity: the registered instance's class if found,
                // otherwise MessageActivity.
                goToSpecificActivityByUsingFlagButNotFinish(messageActivity::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
            }
        } else {
            // 直接跳轉message activity
            goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
        }
    }

    /**
     * 前往Member Activity
     */
    private fun goToMemberActivity() {
        // 判斷Member Activity是否已經建立，是的話就把那個Activity找回來
        if (ActivityObject.getLatestActivityKey("MemberActivity").isNotEmpty()) {
            // 取得最新的Member Activity的Key
            val memberActivityKey =
                ActivityObject.getLatestActivityKey("MemberActivity")
            // 用key取得Activity
            val memberActivity = ActivityObject.getActivity(memberActivityKey)
            // 判斷一下memberActivity是否為null
            if (memberActivity != null) {
                // Same lookup again: the registered instance's class if found, otherwise
                // MemberActivity.
                goToSpecificActivityByUsingFlagButNotFinish(memberActivity::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MemberActivity::class.java)
            }
        } else {
            // 直接跳轉member activity
            goToSpecificActivityByUsingFlagButNotFinish(MemberActivity::class.java)
        }
    }

    /**
     * ViewPager Adapter
     */
    class ViewPagerAdapter(activity: BaseActivity) : FragmentStateAdapter(activity) {
        /**
         * Must stay at 3 to match the three branches of createFragment and the three pages chosen
         * by viewPagerItem.
         */
        override fun getItemCount(): Int = 3

        /**
         * Each call returns a new fragment because FragmentStateAdapter may destroy a page and ask
         * for it again; position 2 and any other value give the record page.
         */
        override fun createFragment(position: Int): BaseFragment {
            return when (position) {
                0 -> {
                    // 每日任務
                    DailyFragment()
                }
                1 -> {
                    // 任務商城
                    ShopFragment()
                }
                else -> {
                    // 任務紀錄
                    RecordFragment()
                }
            }
        }
    }

    /**
     * super is not called, so back never finishes this activity; the whole task moves to the
     * background instead.
     */
    override fun onBackPressed() {
        // 退回android原生home狀態且不會重新執行onCreate()
        moveTaskToBack(true)
    }

    override fun onStart() {
        // Because this runs on every onStart, the animation is also turned off when the screen
        // returns from the background.
        super.onStart()

        // 取消預設動畫效果
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        // Runs on each return to the foreground, such as coming back from another activity, so
        // user info is refreshed every time the screen is shown.
        super.onResume()
        // 更新使用者資訊
        missionViewModel.updateUserInfo()
    }

    override fun onDestroy() {
        // The dialog's window belongs to this activity; the view model shows it again on a new one.
        exchangeSuccessDialog.dismiss()
        // The dialog is dismissed before the superclass teardown runs.
        super.onDestroy()
    }
}

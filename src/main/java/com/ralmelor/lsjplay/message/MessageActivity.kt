/*
 * Shows the message list screen and turns navigation events from MessageViewModel into screen
 * changes. initItem inflates the layout through data binding and gets the ViewModel from
 * MessageViewModelFactory; initEvent then attaches the adapter and observes goToOtherActivity.
 * That LiveData carries a string map whose "activityName" key picks the destination. binding and
 * messageViewModel are lateinit, so initItem has to run before initData, initEvent or onResume use
 * them.
 */
package com.ralmelor.lsjplay.message

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.databinding.ActivityMessageBinding
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.mission.MissionActivity
import com.ralmelor.lsjplay.webView.WebViewActivity

//訊息ㄧ覽列表頁面
class MessageActivity : BaseActivity() {

    /**
     * Created with the activity and attached in setMessageViewModel; bindMessageRecycler casts
     * recycler.adapter to MessageAdapter, so this is the instance that receives submitted lists.
     */
    private val adapter = MessageAdapter()
    private lateinit var binding: ActivityMessageBinding//UI生成類別
    private lateinit var messageViewModel: MessageViewModel//ViewModel

    override fun initItem() {
        // Sets the content view and returns the generated binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        messageViewModel = ViewModelProvider(
            this,
            MessageViewModelFactory(application)
        )[MessageViewModel::class.java]
        binding.viewModel = messageViewModel//初始化ViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this //設定讓binding.apply中也有Livedata綁定機制
        initViewModel(messageViewModel)//初始化ViewModel
    }

    override fun initData() {
        initBottomNav()
    }

    private fun initBottomNav() {
        // Index 2 is the third menu item. It is checked here because the listener in
        // bindMessageBottomNav returns false, so a tap never changes the checked item.
        binding.bottomNavigation.menu.getItem(2).isChecked = true
    }

    override fun initEvent() {
        setMessageViewModel()
    }

    private fun setMessageViewModel() {
        // Must be attached before bindMessageRecycler submits a list, because that function casts
        // the recycler's adapter.
        binding.recycler.adapter = adapter
        //設定Item onClick事件
        adapter.setOnItemClickListener(MessageAdapter.OnItemClickListener {
            this.messageViewModel.onItemClick(it)
        })

        //ViewModel 返回 observe goToOtherActivity 實作方法
        messageViewModel.goToOtherActivity.observe(this) {
            // Null values are ignored, so nothing is navigated or reset for them.
            it?.also {
                when {
                    it.containsKey("activityName") -> {
                        when (it["activityName"]) {
                            "WebViewActivity" -> {
                                // With a "type" key, the whole map goes to WebViewActivity as
                                // extras; without it, the "url" entry is opened by whatever app
                                // handles ACTION_VIEW for that URI.
                                if (it.containsKey("type"))
                                    goToSpecificActivityAndPassDataButNotFinish(
                                        it,
                                        WebViewActivity::class.java
                                    )
                                else {
                                    val uri =
                                        Uri.parse(it["url"])
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                }
                            }
                            "MissionActivity" -> {
                                goToMissionActivity()
                            }
                            "MainActivity" -> {
                                goToMainActivity()
                            }
                            "MemberActivity" -> {
                                goToMemberActivity()
                            }
                            else -> {
                                Log.e(tag, "無法辨識跳轉頁面")
                            }
                        }
                    }
                    else -> {
                        Log.e(tag, "無法辨識跳轉頁面")
                    }
                }
                // Runs after every non-null event, whether or not the destination was recognised.
                messageViewModel.goToOtherActivityComplete()
            }
        }
    }

    //跳轉主畫面
    private fun goToMainActivity() {
        // If ActivityObject holds a registered MainActivity key and that activity still exists,
        // its runtime class is reopened; otherwise MainActivity itself is opened. Both paths use
        // the flag-based helper and keep this screen.
        if (ActivityObject.getLatestActivityKey("MainActivity").isNotEmpty()) {
            val latestActivityKey = ActivityObject.getLatestActivityKey("MainActivity")
            if (ActivityObject.getActivity(latestActivityKey) != null)
                goToSpecificActivityByUsingFlagButNotFinish(
                    ActivityObject.getActivity(latestActivityKey)!!.javaClass
                )
            else goToSpecificActivityByUsingFlagButNotFinish(
                MainActivity::class.java
            )
        } else
            goToSpecificActivityByUsingFlagButNotFinish(
                MainActivity::class.java
            )
    }

    //跳轉任務頁面
    private fun goToMissionActivity() {
        // Same lookup and fallback as goToMainActivity, for the mission screen.
        if (ActivityObject.getLatestActivityKey("MissionActivity").isNotEmpty()) {
            val latestActivityKey = ActivityObject.getLatestActivityKey("MissionActivity")
            if (ActivityObject.getActivity(latestActivityKey) != null)
                goToSpecificActivityByUsingFlagButNotFinish(
                    ActivityObject.getActivity(latestActivityKey)!!.javaClass
                )
            else
                goToSpecificActivityByUsingFlagButNotFinish(
                    MissionActivity::class.java
                )
        } else
            goToSpecificActivityByUsingFlagButNotFinish(
                MissionActivity::class.java
            )
    }

    //跳轉會員頁面
    private fun goToMemberActivity() {
        // Same lookup and fallback as goToMainActivity, for the member screen.
        if (ActivityObject.getLatestActivityKey("MemberActivity").isNotEmpty()) {
            val latestActivityKey = ActivityObject.getLatestActivityKey("MemberActivity")
            if (ActivityObject.getActivity(latestActivityKey) != null)
                goToSpecificActivityByUsingFlagButNotFinish(
                    ActivityObject.getActivity(latestActivityKey)!!.javaClass
                )
            else
                goToSpecificActivityByUsingFlagButNotFinish(
                    MemberActivity::class.java
                )
        } else
            goToSpecificActivityByUsingFlagButNotFinish(
                MemberActivity::class.java
            )
    }

    //按返回鍵時執行效果
    override fun onBackPressed() {
        //move app to background
        moveTaskToBack(true)
    }

    //生命週期OnStart時執行效果
    override fun onStart() {
        // Passing 0 for both animation resources turns off the transition each time the screen
        // starts.
        super.onStart()
        //移除動畫
        overridePendingTransition(
            0, 0
        )

    }

    //生命週期OnResume時執行
    override fun onResume() {
        super.onResume()
        // Called on every resume, so user info is reloaded each time the screen comes back to the
        // front.
        messageViewModel.updateUserInfo()
    }
}

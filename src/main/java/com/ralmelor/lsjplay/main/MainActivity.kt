/*
 * Builds the home screen: it binds the layout to a MainViewModel, fills the game list and a
 * horizontal, snapping banner carousel, and turns the view model's navigation requests into screen
 * launches. Clicks on list rows and banner items go to the view model, which posts a map on
 * goToOtherActivity. The observer picks a target from that map's "activityName" entry and then
 * calls goToOtherActivityComplete. A one-thread scheduled executor moves the banner forward every
 * five seconds until onDestroy shuts it down, and each onResume asks the view model to refresh
 * user info.
 */
package com.ralmelor.lsjplay.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.databinding.ActivityMainBinding
import com.ralmelor.lsjplay.list.ListActivity
import com.ralmelor.lsjplay.mainBanner.MainBannerAdapter
import com.ralmelor.lsjplay.mainBanner.SmoothLinearLayoutManager
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.message.MessageActivity
import com.ralmelor.lsjplay.mission.MissionActivity
import com.ralmelor.lsjplay.webView.WebViewActivity
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(){
    companion object {
        /** Context for code outside the screens, such as PostController; every screen sets it. */
        lateinit var instance: Context
    }

    /**
     * Assigned in initItem, and read later by setMainViewModel, initBottomNav and the carousel.
     * Reading it before initItem throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityMainBinding
    /**
     * Also assigned in initItem. onResume and the navigation observer both read it, so initItem
     * has to run before them.
     */
    private lateinit var mainViewModel : MainViewModel
    private val gameAdapter = MainAdapter()
    private val bannerAdapter = MainBannerAdapter()
    private lateinit var smoothLinearLayoutManager: SmoothLinearLayoutManager
    /**
     * A single thread runs the carousel ticks, so two ticks never run at the same time.
     */
    private val carouselExecutor = Executors.newScheduledThreadPool(1)

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this , R.layout.activity_main)
        // The factory passes the Application into the view model. ViewModelProvider returns the
        // same instance to this owner across configuration changes.
        mainViewModel = ViewModelProvider(
            this ,
            MainViewModelFactory(application)
        ).get(MainViewModel::class.java)
        binding.viewModel = mainViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        initViewModel(mainViewModel)
    }

    override fun initData() {
        initBottomNav()
    }

    private fun initBottomNav(){
        // getItem(0) needs at least one menu item. The first item is marked as the current screen.
        val mainItem: MenuItem = binding.bottomNavigation.menu.getItem(0)
        mainItem.isChecked = true
    }

    override fun initEvent() {
        setMainViewModel()
    }

    private fun setMainViewModel(){
        binding.gameRecycler.adapter = gameAdapter
        gameAdapter.setOnItemClickListener(object : MainAdapter.OnItemClickListener{
            override fun onTitleClick(mainGame: MainGame) {
                mainViewModel.onTitleClick(mainGame)
            }

            override fun onGameClick(mainGame: MainGame) {
                mainViewModel.onGameClick(mainGame)
            }
        })

        // The layout manager is created before the carousel starts, because each tick reads
        // smoothLinearLayoutManager.
        setSmoothLinearLayoutManager()
        setCarouselSpecification()
        binding.bannerRecycler.adapter = bannerAdapter
        bannerAdapter.setOnItemClickListener(object : MainBannerAdapter.OnItemClickListener{
            override fun onItemClick(mainGame: MainGame) {
                mainViewModel.onBannerClick(mainGame)
            }
        })

        // A null map is ignored. Any non-null map, including one with an unknown or missing name,
        // is reported as handled at the end.
        mainViewModel.goToOtherActivity.observe(this){ map ->
            if(map != null) {
                if(map.containsKey("activityName")) {
                    when(map["activityName"]) {
                        "WebViewActivity" -> {
                            // A map with a "type" key opens the in-app WebViewActivity with the
                            // whole map. Without it, the "url" value goes out as an ACTION_VIEW
                            // intent to whatever app can handle it.
                            if(map.containsKey("type")) {
                                goToSpecificActivityAndPassDataButNotFinish(map, WebViewActivity::class.java)
                            } else {
                                val uri = Uri.parse(map["url"])
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }
                        }
                        "MessageActivity" -> {
                            goToMessageActivity()
                        }
                        "MissionActivity" -> {
                            goToMissionActivity()
                        }
                        "ListActivity" -> {
                            // ListActivity receives the whole map.
                            goToSpecificActivityAndPassDataButNotFinish(map, ListActivity::class.java)
                        }
                        "MemberActivity" -> {
                            goToMemberActivity()
                        }
                        else -> {
                            Log.e(tag , "無法辨識跳轉頁面")
                        }
                    }
                } else {
                    Log.e(tag , "無法辨識跳轉頁面")
                }
                mainViewModel.goToOtherActivityComplete()
            }
        }
    }

    private fun setSmoothLinearLayoutManager(){
        smoothLinearLayoutManager = SmoothLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.bannerRecycler.setHasFixedSize(true)
        binding.bannerRecycler.layoutManager = smoothLinearLayoutManager
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
        // is already set, so any existing one is cleared first.
        binding.bannerRecycler.onFlingListener = null
        // Each fling or drag settles on a single banner item.
        val snapHelper : SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.bannerRecycler)
    }

    // Advance the banner by one item every 5 seconds
    private fun setCarouselSpecification(){
        // The pool is shut down in onDestroy. The timer ticks on a background thread and hands
        // the scroll to the main thread, where the views may be used.
        carouselExecutor.scheduleAtFixedRate({
            runOnUiThread {
                // The target is one past the first visible item: if item 2 is first visible, the
                // banner scrolls to 3. A result of NO_POSITION (-1) gives target 0.
                binding.bannerRecycler.smoothScrollToPosition(smoothLinearLayoutManager.findFirstVisibleItemPosition()+1)
            }
        },5000,5000,TimeUnit.MILLISECONDS)
    }

    /**
     * If ActivityObject has a key for a MissionActivity and an activity is stored under that key,
     * that activity's class is launched. Otherwise, or if the key is empty, a MissionActivity
     * class is launched. Either way the launch goes through the flag-based helper.
     */
    private fun goToMissionActivity() {
        //判斷user已進入missionActivity
        if(ActivityObject.getLatestActivityKey("MissionActivity").isNotEmpty()){
            val activityKey = ActivityObject.getLatestActivityKey("MissionActivity")
            if (ActivityObject.getActivity(activityKey) != null) {
                val  targetActivity = ActivityObject.getActivity(activityKey)
                goToSpecificActivityByUsingFlagButNotFinish(targetActivity!!::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MissionActivity::class.java)
            }
        } else{
            goToSpecificActivityByUsingFlagButNotFinish(MissionActivity::class.java)
        }
    }

    /**
     * Follows the same lookup and fallback as goToMissionActivity, keyed on "MessageActivity".
     */
    private fun goToMessageActivity() {
        //判斷user已進入messageActivity
        if(ActivityObject.getLatestActivityKey("MessageActivity").isNotEmpty()){
            val activityKey = ActivityObject.getLatestActivityKey("MessageActivity")
            if (ActivityObject.getActivity(activityKey) != null) {
                val  targetActivity = ActivityObject.getActivity(activityKey)
                goToSpecificActivityByUsingFlagButNotFinish(targetActivity!!::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
            }
        } else{
            goToSpecificActivityByUsingFlagButNotFinish(MessageActivity::class.java)
        }
    }

    /**
     * Follows the same lookup and fallback as goToMissionActivity, keyed on "MemberActivity".
     */
    private fun goToMemberActivity() {
        //判斷user已進入memberActivity
        if(ActivityObject.getLatestActivityKey("MemberActivity").isNotEmpty()){
            val activityKey = ActivityObject.getLatestActivityKey("MemberActivity")
            if (ActivityObject.getActivity(activityKey) != null) {
                val  targetActivity = ActivityObject.getActivity(activityKey)
                goToSpecificActivityByUsingFlagButNotFinish(targetActivity!!::class.java)
            } else {
                goToSpecificActivityByUsingFlagButNotFinish(MemberActivity::class.java)
            }
        } else{
            goToSpecificActivityByUsingFlagButNotFinish(MemberActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen, so it is
        // kept for the next return.
        moveTaskToBack(true)
    }

    override fun onStart() {
        super.onStart()
        // Passing 0,0 turns off the enter and exit animations for this transition.
        overridePendingTransition(0,0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        mainViewModel.updateUserInfo()
    }

    override fun onDestroy() {
        // Cancels the repeating tick before the views are torn down.
        carouselExecutor.shutdownNow()
        super.onDestroy()
    }
}

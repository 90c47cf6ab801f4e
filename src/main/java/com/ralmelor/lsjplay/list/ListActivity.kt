/*
 * Screen showing a game list whose type is chosen by a segmented button. The type comes from the
 * optional "type" extra, defaulting to hot. It is handed to ListViewModel before the layout
 * binding receives the ViewModel, so the layout never reads a ViewModel without a type. The
 * ViewModel drives navigation through two observed values: needGoBack closes the page, and
 * goToOtherActivity carries a map that picks the destination. Each value is acknowledged back to
 * the ViewModel once handled. initEvent needs binding, set in initItem, and listType, set in
 * initData, to already exist.
 */
package com.ralmelor.lsjplay.list

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.databinding.ActivityListBinding
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.main.MainGameTypeId
import com.ralmelor.lsjplay.webView.WebViewActivity

/**
 * [MainGameTypeId.hot]、[MainGameTypeId.latest]、[MainGameTypeId.prelogin] 的遊戲列表
 */
class ListActivity : BaseActivity() {
    private lateinit var listViewModel: ListViewModel
    private lateinit var binding: ActivityListBinding

    /**
     * Created with the Activity and attached to the recycler in setListViewModel, before the
     * listRecycler binding adapter casts the recycler's adapter.
     */
    private var adapter = ListGameAdapter()

    private val mainGameTypeId = MainGameTypeId()
    private var listType = mainGameTypeId.hot

    override fun initItem() {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_list) // 綁定view

    }

    override fun initData() {
        getListData()
    }

    /**
     * 取出必要資訊
     */
    private fun getListData() {
        intent.apply {
            if (hasExtra("type")) {
                // The extra must be a numeric string; getStringExtra gives null for a non-String
                // extra, which makes !! throw, and non-digits make toInt throw.
                listType = getStringExtra("type")!!.toInt()
            }
        }
    }

    override fun initEvent() {
        initListViewModel()
        setListViewModel()

        setSegmentBtn()
    }

    /**
     * binding view和viewModel，調用initViewModel，並初始化data
     */
    private fun initListViewModel() {
        val viewModelFactory = ListViewModelFactory(application)
        listViewModel =
            ViewModelProvider(this, viewModelFactory).get(ListViewModel::class.java)
        // Must run before binding.viewModel is set so the type is in place when the layout first
        // reads the ViewModel.
        listViewModel.initListTypeAndData(listType)
        binding.apply {
            viewModel = listViewModel
            lifecycleOwner = this@ListActivity
        }
        initViewModel(listViewModel)
    }

    /**
     * 設定viewModel的觀察與列表點擊
     */
    private fun setListViewModel() {
        listViewModel.apply {
            needGoBack.observe(this@ListActivity) {
                if (it) {
                    onBackPressed()
                    // Marks the value as consumed, so a later re-delivery of the same true is not
                    // acted on as a second back press.
                    goBackComplete()
                }
            }

            binding.recycler.adapter = adapter
            adapter.setOnItemClickListener(object : ListGameAdapter.OnItemClickListener {
                override fun onItemClick(mainGame: MainGame) {
                    onGameClick(mainGame)
                }
            })

            // Routing: activityName "WebViewActivity" with a "type" key opens WebViewActivity and
            // keeps this screen; without "type", the "url" value opens through ACTION_VIEW; any
            // other map is only logged.
            goToOtherActivity.observe(this@ListActivity) { dataMap ->
                dataMap?.let {
                    if (it.containsKey("activityName")) {
                        if (it["activityName"] == "WebViewActivity") {
                            if (dataMap.containsKey("type")) { // 有type才去WebViewActivity
                                goToSpecificActivityAndPassDataButNotFinish(
                                    dataMap,
                                    WebViewActivity::class.java
                                )
                            } else {
                                val uri =
                                    Uri.parse(dataMap["url"]) // 沒type，直接開瀏覽器
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        } else {
                            Log.e(this@ListActivity.tag, "無法辨識跳轉頁面")
                        }
                    } else {
                        Log.e(this@ListActivity.tag, "無法辨識跳轉頁面")
                    }

                    // Reached for every non-null map, including unrecognised ones, so a bad
                    // request is cleared too.
                    goToOtherActivityComplete()
                }
            }
        }
    }

    /**
     * 設定segmentBtn位置
     */
    private fun setSegmentBtn() {
        // Maps the list type to a tab index: hot 0, latest 1, prelogin 2; any other value selects
        // tab 0, the same as hot.
        when (listType) {
            mainGameTypeId.hot -> {
                binding.segmentedBtnGroup.setPosition(0, false)
            }
            mainGameTypeId.latest -> {
                binding.segmentedBtnGroup.setPosition(1, false)
            }
            mainGameTypeId.prelogin -> {
                binding.segmentedBtnGroup.setPosition(2, false)
            }
            else -> {
                binding.segmentedBtnGroup.setPosition(0, false)
            }
        }
    }
}

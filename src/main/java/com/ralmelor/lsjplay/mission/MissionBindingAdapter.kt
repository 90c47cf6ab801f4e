/*
 * Connects two custom layout attributes to MissionViewModel: "missionBottomNav" routes
 * bottom-navigation taps to activity-change requests, and "missionSegment" forwards the chosen
 * segment position as the selected mission content.
 */
package com.ralmelor.lsjplay.mission

import android.util.Log
import android.view.MenuItem
import androidx.databinding.BindingAdapter
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ralmelor.lsjplay.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 自定義底部navi處理
 */
@BindingAdapter("missionBottomNav")
fun bindMissionBottomNav(_bottomNav: BottomNavigationView, _viewModel: MissionViewModel) {
    _bottomNav.setOnItemSelectedListener { item: MenuItem ->
        when (item.itemId) {
            // Each destination is requested by the same name string that MissionActivity matches
            // in its goToOtherActivity observer.
            R.id.ic_main -> {
                // 首頁
                _viewModel.getGoToActivityData("MainActivity", null)
            }
            R.id.ic_member -> {
                // 會員中心
                _viewModel.getGoToActivityData("MemberActivity", null)
            }
            // The mission tab is this screen, so tapping it only logs.
            R.id.ic_mission -> {
                // 任務
                Log.e("MissionBindingAdapter", "當前為任務頁")
            }
            R.id.ic_message -> {
                // 訊息
                _viewModel.getGoToActivityData("MessageActivity", null)
            }
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected, so
        // the mission item checked at startup stays highlighted.
        return@setOnItemSelectedListener false
    }
}

/**
 * 自定義任務內容選擇設置
 */
@BindingAdapter("missionSegment")
fun bindMissionSegmentGroup(_segmentGroup: SegmentedButtonGroup, _viewModel: MissionViewModel) {
    // 監聽item選擇
    _segmentGroup.setOnPositionChangedListener {
        // The segment's position index is passed through unchanged.
        _viewModel.setMissionContent(it)
    }
}

/*
 * Data binding adapters that turn a Mission into row text, award wording and button styling, and
 * that push a mission list into the recycler's DailyAdapter.
 */
package com.ralmelor.lsjplay.missionDaily

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.mission.Mission

@BindingAdapter("missionName")
fun bindMissionName(_textView: TextView, _mission: Mission) {
    // When ToolUtil.systemIsZhTW is true the base name is shown; otherwise missionCName is
    // preferred, and missionName is used only when missionCName is empty.
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mission.missionName
    } else {
        if (_mission.missionCName.isEmpty()) {
            _textView.text = _mission.missionName
        } else {
            _textView.text = _mission.missionCName
        }
    }
}

@BindingAdapter("missionDesc")
fun bindMissionDesc(_textView: TextView, _mission: Mission) {

    // Same choice as bindMissionName, using missionInfo and missionCInfo.
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mission.missionInfo
    } else {
        if (_mission.missionCInfo.isEmpty()) {
            _textView.text = _mission.missionInfo
        } else {
            _textView.text = _mission.missionCInfo
        }
    }
}

@BindingAdapter("missionAward")
fun bindMissionAward(_textView: TextView, _mission: Mission) {
    // The coin count sits between two string resources, so a rewardCoin of 50 is shown as the
    // get_coin_1 text, then 50, then the get_coin_2 text.
    _textView.text = _textView.resources.getString(R.string.get_coin_1) + _mission.rewardCoin + _textView.resources.getString(
            R.string.get_coin_2)
}

@BindingAdapter("missionBtn")
fun bindMissionBtn(_btn: AppCompatButton, _mission: Mission) {
    // Only the value 1 gets the gray completed style; every other value gets the primary-colored
    // unfinished style.
    if (_mission.isComplete == 1) {
        _btn.text = "完成"
        _btn.setTextColor(ContextCompat.getColor(_btn.context, R.color.colorBrownishGray))
        _btn.background = ContextCompat.getDrawable(_btn.context, R.drawable.light_gray_corner_25_solid)
    } else {
        _btn.text = "未完成"
        _btn.setTextColor(ContextCompat.getColor(_btn.context, R.color.colorWhite2))
        _btn.background = ContextCompat.getDrawable(_btn.context, R.drawable.primary_corner_25_solid)
    }
}

@BindingAdapter("dailyRecycler")
fun bindDailyRecycler(_recycler: RecyclerView, _list: List<Mission>?) {
    // The cast needs the recycler's adapter to already be a DailyAdapter, which DailyFragment
    // assigns; a null list clears the rows.
    val adapter = _recycler.adapter as DailyAdapter
    adapter.submitList(_list)
}

/*
 * Data-binding adapters for the member screen: one sends bottom-navigation taps to MemberViewModel
 * as target activity names, and one fills the version label.
 */
package com.ralmelor.lsjplay.member

import android.annotation.SuppressLint
import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralmelor.lsjplay.R
import com.google.android.material.bottomnavigation.BottomNavigationView

@BindingAdapter("memberBottomNav")
fun bindMemberBottomNav(_bottomNav: BottomNavigationView, _viewModel: MemberViewModel) {
    _bottomNav.setOnItemSelectedListener {
        when (it.itemId) {
            R.id.ic_mission -> {
                _viewModel.getGoToActivityData("MissionActivity", null)
            }
            R.id.ic_message -> {
                _viewModel.getGoToActivityData("MessageActivity", null)
            }
            R.id.ic_member -> {
                Log.e("MemberBindingAdapter", "當前為會員頁")
            }
            R.id.ic_main -> {
                _viewModel.getGoToActivityData("MainActivity", null)
            }
        }
        // Returning false keeps the tapped item from being shown as selected, and the member tab
        // only logs because it is the current page.
        return@setOnItemSelectedListener false
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("memberAppVer")
fun bindMemberAppVer(_textView: TextView, _value: Int) {
    // _value is not read, so the label always shows this fixed text.
    _textView.text = "ver 3.0.0"
}

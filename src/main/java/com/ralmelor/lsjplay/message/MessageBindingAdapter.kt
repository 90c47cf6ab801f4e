/*
 * Data binding adapters for the message screen. They pick the title text, push list updates into
 * MessageAdapter, request more items when the list hits its end and route bottom bar taps to
 * MessageViewModel.
 */
package com.ralmelor.lsjplay.message

import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.manager.ToolUtil
import com.google.android.material.bottomnavigation.BottomNavigationView

//和UI行為相關
/**
 * 設定Title，如果語系不是繁中，並且MessageCTitle不是空，那就使用MessageCTitle，
 * 其餘狀況均使用MessageTitle，
 */
@BindingAdapter(value = ["messageTitle"])
fun bindMessageTitle(_textView: TextView, _message: Message) {
    // When ToolUtil.systemIsZhTW is true, messageTitle is always used. Otherwise, for example with
    // messageCTitle empty, messageTitle is shown, and a non-empty messageCTitle takes precedence.
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _message.messageTitle
    } else {
        _textView.text = if (_message.messageCTitle.isEmpty()) {
            _message.messageTitle
        } else {
            _message.messageCTitle
        }
    }
}

/**
 * 更新Message列表資料
 */
@BindingAdapter(value = ["messageRecycler"])
fun bindMessageRecycler(_recycler: RecyclerView, _list: List<Message>?) {
    // Requires the recycler's adapter to be a MessageAdapter already, which MessageActivity sets.
    // A null list clears the rows.
    val adapter = _recycler.adapter as MessageAdapter
    adapter.run {
        submitList(_list)
    }
}

/**
 * _viewModel 設定進入載入更多訊息的方法
 */
@BindingAdapter(value = ["messageScroll"])
fun bindMessageScroll(_recycler: RecyclerView, _viewModel: MessageViewModel) {
    // Each time this adapter runs, one more listener is added to the recycler.
    _recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls that reach the bottom call setLoadMore, and this can happen on
            // several consecutive scroll events.
            if (dy > 0) { //check for scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    _viewModel.setLoadMore()
                }
            }
        }
    })
}

/**
 * 設定底部Nav行為
 */
@BindingAdapter(value = ["messageBottomNav"])
fun bindMessageBottomNav(_bottomNav: BottomNavigationView, _viewModel: MessageViewModel) {
    _bottomNav.setOnItemSelectedListener {
        when (it.itemId) {
            R.id.ic_main -> {
                _viewModel.getGoToActivityData("MainActivity", null)
            }
            R.id.ic_mission -> {
                _viewModel.getGoToActivityData("MissionActivity", null)
            }
            R.id.ic_message -> {
                Log.e("MissionBindingAdapter", "當前為訊息頁")
            }
            R.id.ic_member -> {
                _viewModel.getGoToActivityData("MemberActivity", null)
            }
        }
        // Returning false means the tapped item is not shown as selected.
        return@setOnItemSelectedListener false
    }
}

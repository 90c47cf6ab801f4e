/*
 * Data-binding adapters for the reply list: one styles the check button by reply state, one passes
 * a list to the CheckReplyAdapter, and one asks the view model for more items when a downward
 * scroll reaches the bottom.
 */
package com.ralmelor.lsjplay.checkReply

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.R

@BindingAdapter("checkReplyBtn")
fun bindCheckReplyBtn(_btn: AppCompatButton, _reportReply: ReportReply) {
    // Only the exact string Y counts as replied. Any other value, such as N or y, gets the
    // not-replied text, colour and background.
    if(_reportReply.isReplied.compareTo("Y") == 0) {
        _btn.text = _btn.resources.getString(R.string.check_reply)
        _btn.setTextColor(ContextCompat.getColor(_btn.context, R.color.colorWhite2))
        _btn.background = ContextCompat.getDrawable(_btn.context, R.drawable.primary_corner_25_solid)
    } else {
        _btn.text = _btn.resources.getString(R.string.not_reply)
        _btn.setTextColor(ContextCompat.getColor(_btn.context, R.color.colorBrownishGray))
        _btn.background = ContextCompat.getDrawable(_btn.context, R.drawable.light_gray_corner_25_solid)
    }
}

@BindingAdapter("checkReplyRecycler")
fun bindCheckReplyRecycler(_recycler: RecyclerView, _list: List<ReportReply>?) {
    // The RecyclerView must already have a CheckReplyAdapter set, or this cast fails. A null list
    // goes to submitList as it is.
    val adapter = _recycler.adapter as CheckReplyAdapter
    adapter.submitList(_list)
}

@BindingAdapter("checkReplyScroll")
fun bindCheckReplyScroll(_recycler: RecyclerView, _viewModel: CheckReplyViewModel) {
    // Each call adds a new listener, and listeners added earlier stay attached.
    _recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0) { // 넘기는 경우
                if (!recyclerView.canScrollVertically(1)) { // 스크롤의 끝인 경우
                    // Runs on every downward scroll event that finds the list at its end, so
                    // setLoadMore can be called more than once for one reach of the bottom.
                    _viewModel.setLoadMore()
                }
            }
        }
    })
}

/*
 * Data binding adapters for the record screen. They set a row title, pass lists to RecordAdapter,
 * and add a scroll hook that asks RecordViewModel for the next page.
 */
package com.ralmelor.lsjplay.missionRecord

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.exchangeLog.ExchangeLog

@BindingAdapter("exchangeRecordTitle")
fun TextView.bindExchangeRecordTitle(_exchangeLog: ExchangeLog) {
    text = "${_exchangeLog.gameName}：${_exchangeLog.rewardName}"
}

@BindingAdapter("shopRecordRecycler")
fun RecyclerView.bindShopRecordRecycler(_list: List<ExchangeLog>?) {
    // The cast needs the RecyclerView to already hold a RecordAdapter; RecordFragment assigns one
    // in initMultiViewModel.
    val adapter = adapter as RecordAdapter
    adapter.submitList(_list)
}

@BindingAdapter("shopRecordScroll")
fun RecyclerView.bindShopRecordScroll(_viewModel: RecordViewModel) {
    addOnScrollListener(object: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Fires only on a downward scroll that cannot go any further.
            val canScrollDown = recyclerView.canScrollVertically(1)
            if (dy > 0 && !canScrollDown) {
                //清單有滾動 && 清單往下滑到底了
                _viewModel.setLoadMore()
            }
        }
    })
}

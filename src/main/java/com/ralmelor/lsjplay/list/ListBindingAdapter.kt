/*
 * Data binding adapters that connect layout attributes on the list screen to its adapters and to
 * ListViewModel. Game and tag lists are pushed into adapters that must already be attached,
 * because each adapter is cast from the RecyclerView. Scrolling to the bottom and changing tabs
 * are reported back to the ViewModel. Tag rows get their background colour and their localised
 * text here.
 */
package com.ralmelor.lsjplay.list

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.main.MainGameTag
import com.ralmelor.lsjplay.manager.ToolUtil

/**
 * 設定[_recycler]資料。<br>
 * XML對應adapter.submitList
 *
 * @param _recycler 目標view
 * @param _list 放入view的資料
 */
@BindingAdapter("listRecycler")
fun bindListRecycler(_recycler: RecyclerView, _list: List<MainGame>?) {
    (_recycler.adapter as ListGameAdapter).submitList(_list)
}

/**
 * 監聽[_recycler]是否已滑到底
 *
 * @param _recycler 要監聽的recycler
 * @param _viewModel 調用vm的setLoadMore()
 */
@BindingAdapter("listScroll")
fun bindListScroll(_recycler: RecyclerView, _viewModel: ListViewModel) {
    // Each call adds one more listener; listeners added earlier stay registered.
    _recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls count. canScrollVertically(1) is false once no content remains
            // below, so setLoadMore can fire on every downward scroll event at the bottom.
            if (dy > 0) {
                if (!recyclerView.canScrollVertically(1)) { // 到底啦
                    _viewModel.setLoadMore()
                }
            }
        }
    })
}

/**
 * 放入標籤資料
 *
 * @param _recycler 目標recycler
 * @param _list 資料
 */
@BindingAdapter("listTagRecycler")
fun bindListTagRecycler(_recycler: RecyclerView, _list: List<MainGameTag>?) {
    (_recycler.adapter as ListTagAdapter).submitList(_list)
}

/**
 * 設定標籤背景色
 *
 * @param _relative 目標view
 * @param _mainGameTag 標籤資料
 */
@BindingAdapter("listTagColor")
fun bindListTagColor(_relative: RelativeLayout, _mainGameTag: MainGameTag) {
    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
    // IllegalArgumentException on anything else.
    _relative.setBackgroundColor(Color.parseColor(_mainGameTag.bgColor))
}


/**
 * 設定標籤內文，需判斷繁簡
 *
 * @param _textView 目標view
 * @param _mainGameTag 標籤資料
 */
@BindingAdapter("listTagText")
fun bindListTagText(_textView: TextView, _mainGameTag: MainGameTag) {
    // A zh-TW system shows text. Any other system shows cText, falling back to text when cText is
    // "" (text "熱門", cText "" shows "熱門").
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mainGameTag.text
    } else {
        _textView.text =
            if (_mainGameTag.cText.isEmpty()) _mainGameTag.text else _mainGameTag.cText
    }
}

/**
 * 監听[_segmentGroup]點擊
 *
 * @param _segmentGroup 要監聽的view
 * @param _viewModel 點擊時調用vm.setListType(index)
 */
@BindingAdapter("listSegment")
fun bindListSegmentGroup(_segmentGroup: SegmentedButtonGroup, _viewModel: ListViewModel) {
    // The clicked tab index is passed as-is, so tab order must match the indices used in
    // ListActivity.setSegmentBtn.
    _segmentGroup.setOnPositionChangedListener {
        _viewModel.setListType(it)
    }
}

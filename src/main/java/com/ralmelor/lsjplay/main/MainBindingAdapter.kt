/*
 * Data binding adapters that fill TextViews from a MainGame, feed game lists to RecyclerView
 * adapters and route bottom navigation taps. The three text adapters share one rule keyed on
 * ToolUtil.systemIsZhTW: on a zh-TW system they show the base field, otherwise they prefer the
 * C-prefixed field and fall back to the base one when it is empty. The list adapters require the
 * RecyclerView to already hold the matching adapter, or the cast fails. Navigation taps pass an
 * activity name to MainViewModel.getGoToActivityData.
 */
package com.ralmelor.lsjplay.main

import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.mainBanner.MainBannerAdapter
import com.ralmelor.lsjplay.manager.ToolUtil
import com.google.android.material.bottomnavigation.BottomNavigationView

@BindingAdapter("mainGameName")
fun bindMainGameName(_textView: TextView, _mainGame: MainGame) {
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mainGame.gameName
    }
    else {
        val name = _mainGame.gameCName
        // For example, gameCName "" with gameName "Poker" shows "Poker".
        if (name.isNotEmpty()) _textView.text = name else _textView.text = _mainGame.gameName
    }
}

@BindingAdapter("mainGameGenre")
fun bindMainGameGenre(_textView: TextView, _mainGame: MainGame) {
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mainGame.gameGenre
    }
    else {
        val genre = _mainGame.gameCGenre
        if (genre.isNotEmpty()) _textView.text = genre else _textView.text = _mainGame.gameGenre
    }
}

@BindingAdapter("mainGameInfo")
fun bindMainGameInfo(_textView: TextView, _mainGame: MainGame) {
    if (ToolUtil.systemIsZhTW) {
        _textView.text = _mainGame.gameInfo
    }
    else {
        val info = _mainGame.gameCInfo
        if (info.isNotEmpty()) _textView.text = info else _textView.text = _mainGame.gameInfo
    }
}

@BindingAdapter("mainGameRecycler")
fun bindMainGameRecycler(_recycler: RecyclerView, _list: List<MainGame>?) {
    val adapter = _recycler.adapter as MainAdapter
    // A null list is passed to submitList unchanged.
    adapter.submitList(_list)
}

@BindingAdapter("mainBannerRecycler")
fun bindMainBannerRecycler(_recycler: RecyclerView, _list: MutableList<MainGame>?) {
    val adapter = _recycler.adapter as MainBannerAdapter
    // A null list is skipped, so the banner keeps the items it last showed.
    if (_list != null) adapter.setBannerList(_list)
}

@BindingAdapter("mainBottomNav")
fun bindMainBottomNav(_bottomNav: BottomNavigationView, _viewModel: MainViewModel) {
    _bottomNav.setOnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.ic_main -> {
                Log.e("MainBindingAdapter", "當前為大廳頁")
            }
            R.id.ic_mission -> {
                _viewModel.getGoToActivityData("MissionActivity", null)
            }
            R.id.ic_message -> {
                _viewModel.getGoToActivityData("MessageActivity", null)
            }
            R.id.ic_member -> {
                _viewModel.getGoToActivityData("MemberActivity", null)
            }
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected, so
        // the highlight does not move.
        false
    }
}

/*
 * Data-binding adapters for the shop rows. They colour a game row by its chosen flag and build
 * award title, limit and cost text from string resources joined with Award fields. They also push
 * lists into the game and award recycler adapters, which must already be attached to their
 * RecyclerViews.
 */
package com.ralmelor.lsjplay.missionShop

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.manager.ToolUtil

@BindingAdapter("gameChooseBorder")
fun RelativeLayout.bindGameChooseBorder(_isChoose: Boolean){
    // The background is set in both branches, so a recycled row never keeps the colour from its
    // previous item.
    if(_isChoose)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightPink))
    else
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite2))
}

@BindingAdapter("awardTitle")
fun TextView.bindAwardTitle(_award: Award){
    // Reward type 999999 also shows the free ticket count
    if (_award.rewardType == 999999) {
        // On zh-TW systems rewardName is used as is. Otherwise rewardCName is used when it is
        // non-empty, falling back to rewardName. The title is then that name, the free_ticket
        // text, the freeTicket number and the pieces text, in that order.
        if (ToolUtil.systemIsZhTW) {
            text = _award.rewardName + resources.getString(R.string.free_ticket) + _award.freeTicket + resources.getString(R.string.pieces)
        }else {
            val rewardNameString = if (_award.rewardCName.isNotEmpty()) _award.rewardCName else _award.rewardName
            text = rewardNameString + resources.getString(R.string.free_ticket) + _award.freeTicket + resources.getString(R.string.pieces)
        }
    } else {
        // The same name choice as above, without the ticket suffix.
        if (ToolUtil.systemIsZhTW) text = _award.rewardName
        else text = if (_award.rewardCName.isNotEmpty()) _award.rewardCName else _award.rewardName
    }
}

@BindingAdapter("awardDesc")
fun TextView.bindAwardDesc(_award: Award){
    // An exchangeMaxCount of 0 shows the unlimited text. Otherwise, for example, 3 yields
    // receive_limit_1, then "3", then receive_limit_2.
    if(_award.exchangeMaxCount == 0)
        text = resources.getString(R.string.receive_unlimited)
    else
        text = resources.getString(R.string.receive_limit_1) + _award.exchangeMaxCount + resources.getString(R.string.receive_limit_2)
}

@BindingAdapter("awardCostCoin")
fun TextView.bindAwardCostCoin(_award: Award){
    // For example, a costCoin of 50 yields require_coin_1, then "50", then require_coin_2.
    text = resources.getString(R.string.require_coin_1) + _award.costCoin + resources.getString(R.string.require_coin_2)
}

@BindingAdapter("shopGameRecycler")
fun bindShopGameRecycler(_recycler: RecyclerView,_list: List<Choose>?){
    // The cast throws if no adapter is set or it is not a GameAdapter. A null list clears the rows
    // through submitList.
    val adapter = _recycler.adapter as GameAdapter
    adapter.submitList(_list)
}

@BindingAdapter("shopAwardRecycler")
fun bindShopAwardRecycler(_recycler: RecyclerView,_list: List<Award>?){
    // Works the same way for AwardAdapter: it throws on a missing or wrong adapter, and null
    // clears the list.
    val adapter = _recycler.adapter as AwardAdapter
    adapter.submitList(_list)
}

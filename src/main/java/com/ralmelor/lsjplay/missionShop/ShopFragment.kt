/*
 * Shows a game list and an award list in two RecyclerViews and relays work between a
 * fragment-scoped ShopViewModel and the activity-scoped MissionViewModel, which fetches the data
 * and runs exchanges. Both view models signal through LiveData. The fragment observes a flag or
 * list, calls what it asks for, then calls the matching …Complete method so the same value is not
 * handled twice. A game click runs through ShopViewModel.onChooseGameClick, the setChooseGameView
 * and getAwardList observers here, and then an award fetch whose result comes back through
 * passAwardList.
 */
package com.ralmelor.lsjplay.missionShop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.databinding.FragmentShopBinding
import com.ralmelor.lsjplay.mission.MissionViewModel

class ShopFragment : BaseFragment()
{
    private lateinit var binding : FragmentShopBinding
    private lateinit var missionViewModel : MissionViewModel   // ViewModel shared with the parent activity
    private lateinit var shopViewModel : ShopViewModel

    /**
     * The adapters are created with the fragment rather than with the view, so each new binding
     * attaches these same adapter instances to its recycler views.
     */
    private var gameAdapter = GameAdapter()
    private var awardAdapter = AwardAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?) : View?
    {
        Log.e(fTag, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)
        // Each view is a new binding, so each one gets its view models, adapters and observers.
        setShopFragment()

        return binding.root
    }

    /**
     * The order matters: the lateinit view models are assigned in initMultiViewModel before the
     * observers in the next two calls use them.
     */
    private fun setShopFragment()
    {
        initMultiViewModel()
        setMissionViewModel()
        setShopViewModel()
    }

    private fun initMultiViewModel()
    {
        // init MissionViewModel
        missionViewModel = ViewModelProvider(parentActivity).
        get(MissionViewModel::class.java)
        binding.parentViewModel = missionViewModel

        // init ShopViewModel
        shopViewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        binding.viewModel = shopViewModel
        // This lets LiveData used by the layout's binding expressions, such as the view models'
        // lists and hint flags, update the views while this fragment is active.
        binding.lifecycleOwner = this

        // set game list recycler view
        binding.gameRecycler.itemAnimator = null
        binding.gameRecycler.adapter = gameAdapter
        gameAdapter.setOnItemClickListener(object : GameAdapter.OnItemClickListener {
            override fun onItemClick(choose: Choose)
            {
                shopViewModel.onChooseGameClick(choose)
            }
        })

        // set award list recycler view
        binding.awardRecycler.itemAnimator = null
        binding.awardRecycler.adapter = awardAdapter
        awardAdapter.setOnItemClickListener(object : AwardAdapter.OnItemClickListener {
            override fun onButtonClick(award: Award) {
                missionViewModel.showLoadingDialog()
                // Awards whose rewardType is 999999 go through freeTicketExchange, and all others
                // go through exchange. The loading dialog is shown first in both cases.
                if (award.rewardType != 999999) {
                    missionViewModel.exchange(award.rewardId, null, null)
                } else {
                    missionViewModel.freeTicketExchange(award.rewardId, null, null)
                }
            }
        })
    }

    private fun setMissionViewModel()
    {
        // pass choose_game_list
        missionViewModel.passGameList.observe(viewLifecycleOwner){
            if (it != null) {
                // Refreshing is dismissed here only for an empty game list. For a non-empty list,
                // the passAwardList observer below calls refreshingComplete once awards arrive.
                if (it.size <= 0) {
                    missionViewModel.refreshingComplete()   // dismiss refreshing dialog
                }
                shopViewModel.initGameList(it as ArrayList<Choose>)
                missionViewModel.passGameListComplete()
            }
        }

        // pass award list
        missionViewModel.passAwardList.observe(viewLifecycleOwner){
            if (it != null) {
                missionViewModel.refreshingComplete()   // dismiss refreshing dialog
                shopViewModel.setAwardList(it as ArrayList<Award>)
                missionViewModel.passAwardListComplete()
            }
        }

        // refresh current award list
        missionViewModel.refreshCurrentAward.observe(viewLifecycleOwner){
            if (it) {
                shopViewModel.refreshAwardList()
                missionViewModel.refreshCurrentAwardComplete()
            }
        }
    }

    private fun setShopViewModel()
    {
        // get chooseGameList, show refreshing dialog
        shopViewModel.getGameList.observe(viewLifecycleOwner){
            // getGameList starts true from ShopViewModel's init, so the first observation on a new
            // ShopViewModel starts loading. Resetting it keeps a recreated view from loading again
            // while the same ShopViewModel lives.
            if (it){
                // get chooseGameList from MissionViewModel
                missionViewModel.showRefreshing()
                missionViewModel.getRewardList(null, null)
                shopViewModel.getGameListComplete()
            }
        }

        // update gameAdapter item
        shopViewModel.setChooseGameView.observe(viewLifecycleOwner){
            if (it) {
                updateChooseGameView()
                // chooseGameComplete also calls refreshAwardList. That sets getAwardList to true,
                // and the observer below then fetches awards for the new selection.
                shopViewModel.chooseGameComplete()  // get chooseGameView complete
            }
        }

        // get awardList
        shopViewModel.getAwardList.observe(viewLifecycleOwner){
            if (it) {
                // get awardList from MissionViewModel
                if (shopViewModel.getCurrentChooseGame() != null) {
                    missionViewModel.showRefreshing()
                    // getCurrentChooseGame scans mGameList on each call and returns the first
                    // Choose with isChoose set. A chosen id of "999999" loads through
                    // getRewardListEvent, and any other id loads that game's exchange list.
                    if (shopViewModel.getCurrentChooseGame()!!.id.compareTo("999999") != 0) {
                        missionViewModel.getExchangeList(shopViewModel.getCurrentChooseGame()!!.id, null, null)
                    } else {
                        missionViewModel.getRewardListEvent(null, null)
                    }
                } else {
                    // Without a chosen game, no fetch is made and a toast is shown. The flag is
                    // still reset below.
                    missionViewModel.showToastMsg(this.resources.getString(R.string.wrong_operation))
                }
                shopViewModel.getAwardListComplete()    // get awardList complete
            }
        }
    }

    /**
     * onChooseGameClick changes isChoose on the objects in mGameList in place. Submitting copies
     * gives the adapter new instances to diff against the copies it already holds. For example,
     * when selection moves from "a" to "b", the old copies still show "a" chosen, so both rows
     * differ and are redrawn.
     */
    private fun updateChooseGameView()
    {
        // submitList(list) diff the same object
        // need to pass List<Choose> to get true refresh (recycler update item) else dismiss
        val gameListCopy : ArrayList<Choose> = arrayListOf()
        shopViewModel.mGameList.forEach{ gameListCopy.add(it.copy()) }
        gameAdapter.submitList(gameListCopy)
    }
}

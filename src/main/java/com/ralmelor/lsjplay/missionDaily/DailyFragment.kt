/*
 * Hosts the daily mission list and wires two view models together: an activity-scoped
 * MissionViewModel that loads lists and rewards, and a fragment-scoped DailyViewModel that holds
 * this screen's list and a load flag. When DailyViewModel raises the flag, the fragment asks
 * MissionViewModel for the list. When MissionViewModel publishes the list, the fragment copies it
 * into DailyViewModel. Taps on unfinished missions go back to MissionViewModel as reward requests.
 */
package com.ralmelor.lsjplay.missionDaily

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.databinding.FragmentDailyBinding
import com.ralmelor.lsjplay.mission.Mission
import com.ralmelor.lsjplay.mission.MissionViewModel

class DailyFragment : BaseFragment() {

    private lateinit var missionViewModel: MissionViewModel
    private lateinit var dailyViewModel: DailyViewModel
    private lateinit var binding: FragmentDailyBinding
    /**
     * Created once per fragment instance and reattached to each new view's recycler, so it
     * outlives a single view.
     */
    private var adapter = DailyAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e(fTag, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily, container, false)
        // Each view is a new binding, so each one gets its view models, adapters and observers.
        setDailyFragment()
        return binding.root
    }

    /*****  觀察變化  *****/
    private fun setDailyFragment() {
        initMultiViewModel()
        setMissionViewModel()
        setDailyViewModel()
    }

    private fun initMultiViewModel() {
        //綁定跟Activity一起使用的ViewModel
        missionViewModel = ViewModelProvider(parentActivity).get(MissionViewModel::class.java)
        binding.parentViewModel = missionViewModel

        dailyViewModel = ViewModelProvider(this).get(DailyViewModel::class.java)
        binding.viewModel = dailyViewModel
        binding.lifecycleOwner = this

        binding.recycler.adapter = adapter
        // Registered before the observers below are attached, so rows bound from their lists
        // already capture this listener.
        adapter.setOnItemClickListener(object : DailyAdapter.OnItemClickListener {
            override fun onItemClick(mission: Mission) {
                // Only missions with isComplete 0 trigger a reward request; other values ignore
                // the tap.
                if (mission.isComplete == 0) {
                    missionViewModel.showLoadingDialog()
                    missionViewModel.getReward(mission.missionId, null, null)
                }
            }
        })
    }

    private fun setMissionViewModel() {
        //任務列表
        missionViewModel.passMissionList.observe(viewLifecycleOwner, Observer { listWithEmpty ->
            listWithEmpty?.let {
                missionViewModel.refreshingComplete()
                // The cast requires the published list to be an ArrayList.
                dailyViewModel.setMissionList(listWithEmpty as ArrayList<Mission>)
                missionViewModel.passMissionListComplete()
            }
        })
    }

    private fun setDailyViewModel() {
        //是否重新取得任務列表
        dailyViewModel.getMissionList.observe(viewLifecycleOwner, Observer {
            if (it) {
                missionViewModel.showRefreshing()
                missionViewModel.getList(null, null)
                // Resetting the flag right after the request means a view recreated later observes
                // false and does not reload.
                dailyViewModel.getMissionListComplete()
            }
        })
    }
}

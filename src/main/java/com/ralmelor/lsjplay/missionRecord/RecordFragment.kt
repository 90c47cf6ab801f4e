/*
 * Shows the exchange record list by joining an activity-scoped MissionViewModel, which fetches
 * records, with a fragment-scoped RecordViewModel, which tracks paging. A page number from
 * RecordViewModel.getRecordList goes to MissionViewModel.getExchangeLog. The result comes back
 * through passRecordList into setRecordListView, which updates the list the layout binds. After
 * acting, each observer calls the matching Complete method so the same event is not handled twice.
 */
package com.ralmelor.lsjplay.missionRecord

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.databinding.FragmentRecordBinding
import com.ralmelor.lsjplay.exchangeLog.ExchangeLog
import com.ralmelor.lsjplay.mission.MissionViewModel

class RecordFragment : BaseFragment() {
    private lateinit var binding: FragmentRecordBinding
    private lateinit var missionViewModel: MissionViewModel
    private lateinit var recordViewModel: RecordViewModel
    /**
     * Created once per fragment instance and attached to each new view's RecyclerView.
     */
    private val adapter = RecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e(fTag, "onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false)
        // Each view is a new binding, so each one gets its view models, adapters and observers.
        setRecordFragment()
        return binding.root
    }

    private fun setRecordFragment() {
        initMultiViewModel()
        setMissionViewModel()
        setRecordViewModel()
    }

    private fun initMultiViewModel() {
        missionViewModel = ViewModelProvider(parentActivity).get(MissionViewModel::class.java)
        binding.parentViewModel = missionViewModel

        recordViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        binding.viewModel = recordViewModel
        binding.lifecycleOwner = this
        binding.recycler.adapter = adapter
        binding.recycler.itemAnimator = null //動畫效果，新清單更新時閃一下
    }

    private fun setMissionViewModel() {
        // 取得「獎品兌換紀錄」後交給 RecordViewModel 建立清單
        missionViewModel.passRecordList.observe(viewLifecycleOwner){
            it?.let {
                missionViewModel.refreshingComplete()

                // Passed as an ArrayList because setRecordListView may prepend the existing rows
                // into this same list.
                recordViewModel.setRecordListView(it as ArrayList<ExchangeLog>)
                missionViewModel.passRecordListComplete()
            }
        }

        // 重整「獎品兌換紀錄」清單
        missionViewModel.refreshRecord.observe(viewLifecycleOwner) {
            if(it) {
                recordViewModel.refreshRecordData()
                missionViewModel.refreshRecordComplete()
            }
        }

        missionViewModel.recordCanLoadMore.observe(viewLifecycleOwner) {
            if(it) {
                recordViewModel.setMCanLoadMore(true)
            }
        }
    }

    private fun setRecordViewModel() {
        recordViewModel.getRecordList.observe(viewLifecycleOwner) {
            // Zero is the idle value; a positive value is the page to fetch. Only page 1, a full
            // reload, shows the refresh indicator.
            if(it > 0) {
                if(it == 1) missionViewModel.showRefreshing()
                missionViewModel.getExchangeLog(it, null, null)
                // Resetting to zero stops a later observer, such as one on a recreated view, from
                // fetching the same page again.
                recordViewModel.getRecordListComplete()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from page 1, which the getRecordList observer turns into a fetch.
        recordViewModel.refreshRecordData()
    }
}

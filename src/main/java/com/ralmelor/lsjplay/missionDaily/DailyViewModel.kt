/*
 * Holds the daily screen's mission list and a one-shot flag that is raised when the view model is
 * created and asks the fragment to load the list.
 */
package com.ralmelor.lsjplay.missionDaily

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralmelor.lsjplay.mission.Mission

class DailyViewModel : ViewModel() {
    private val tag = "DailyViewModel"

    private val mGetMissionList = MutableLiveData<Boolean>()
    val getMissionList: LiveData<Boolean>
        get() = mGetMissionList

    private val mMissionList = MutableLiveData<List<Mission>>()
    val missionList: LiveData<List<Mission>>
        get() = mMissionList

    init {
        initMutableLiveData()
        requestMissionList()
    }

    private fun initMutableLiveData() {
        mGetMissionList.value = false
        mMissionList.value = ArrayList()
    }

    private fun requestMissionList() {
        mGetMissionList.value = true
    }

    /**
     * Called by the fragment after it starts a load; a flag left true would start another load
     * each time a new observer attaches.
     */
    fun getMissionListComplete() {
        mGetMissionList.value = false
    }

    fun setMissionList(_list: ArrayList<Mission>) {
        mMissionList.value = _list
    }

    override fun onCleared() {
        super.onCleared()
        Log.e(tag, "ViewModel onCleared()")
    }
}

/*
 * Holds the paging state and the list the layout shows. refreshRecordData or setLoadMore puts a
 * page number into getRecordList, and the fragment fetches that page and passes the entries to
 * setRecordListView. mListLoadPage is the last page merged into the list, mApiCallPage is the page
 * last requested, and mCanLoadMore gates further requests.
 */
package com.ralmelor.lsjplay.missionRecord

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralmelor.lsjplay.exchangeLog.ExchangeLog
import com.ralmelor.lsjplay.exchangeLog.ExchangeLogViewType

class RecordViewModel: ViewModel() {
    private val tag = "RecordViewModel"
    private val exchangeLogViewType = ExchangeLogViewType()
    private val mGetRecordList = MutableLiveData<Int>()
    val getRecordList: LiveData<Int> get() = mGetRecordList

    private val mRecordList = MutableLiveData<List<ExchangeLog>>()
    val recordList: LiveData<List<ExchangeLog>> get() = mRecordList

    private var mListLoadPage = 1
    private var mApiCallPage = 1
    private var mCanLoadMore = true

    private val mEmptyHintVisible = MutableLiveData<Boolean>()
    val emptyHintVisible: LiveData<Boolean> get() = mEmptyHintVisible

    init {
        initMutableLiveData()
    }

    private fun initMutableLiveData() {
        mGetRecordList.value = 0
        mRecordList.value = ArrayList()
        mEmptyHintVisible.value = false
    }

    private fun requestRecordList() {
        mGetRecordList.value = mApiCallPage
    }

    fun getRecordListComplete() {
        mGetRecordList.value = 0
    }

    fun refreshRecordData() {
        mListLoadPage = 1
        mApiCallPage = 1
        mCanLoadMore = true
        mRecordList.value = ArrayList()
        requestRecordList()
    }

    fun setRecordListView(_list: ArrayList<ExchangeLog>) {
        // Both counters are 1 only after a refresh, so this branch replaces the list; every later
        // page is merged instead.
        if(mListLoadPage == 1 && mApiCallPage == 1) {
            mEmptyHintVisible.value = _list.size <= 0
            mRecordList.value = _list

            // Fewer than 8 entries (at most 8 items with the loading row) means a page was not
            // full, taken as the end of the list, so the loading row is dropped.
            if(_list.size <= 8) {
                //清單 item 不足一頁，不需上拉加載
                removeListLoadingItem()
            }
        } else {
            // Later pages first drop the trailing loading row from the current list.
            removeListLoadingItem()

            // An empty page leaves mListLoadPage unchanged and mCanLoadMore false, so scrolling
            // does nothing until a refresh or setMCanLoadMore(true).
            mCanLoadMore = if(_list.size > 0) {
                //有可加載的更多清單
                mListLoadPage = mApiCallPage
                setRecordList(_list)
                true
            } else {
                //沒有更多清單
                Log.e(tag, "無更多記錄")
                false
            }
        }
    }

    private fun removeListLoadingItem() {
        // Only the last entry is checked; a new list is assigned so observers see the change.
        if(mRecordList.value!!.isNotEmpty()) {
            val list = mRecordList.value!!.toMutableList()
            val lastItemIndex = list.size - 1
            if (list[lastItemIndex].viewType == exchangeLogViewType.loading) {
                list.removeAt(lastItemIndex)
                mRecordList.value = list
            }
        }
    }

    private fun setRecordList(_list: ArrayList<ExchangeLog>) {
        // True when the list is null or has items, and let skips null. For example, current [a, b]
        // and incoming [c, d] become [a, b, c, d], built inside the caller's list.
        if(!(mRecordList.value?.isEmpty() == true)) {
            mRecordList.value?.let {
                _list.addAll(0, it) //要插入的位置, 插入的內容
            }
        }
        mRecordList.value = _list
    }

    fun setLoadMore() {// 清單滑到底時呼叫
        if(mCanLoadMore) {
            Log.e(tag, "上拉加載")
            // Cleared before requesting, so repeated bottom-scroll callbacks cannot send more
            // requests until a non-empty page sets it back. After page 2 is merged the next
            // request is page 3; after an empty result the same page is requested again.
            mCanLoadMore = false
            mApiCallPage = mListLoadPage + 1
            requestRecordList()
        } else {
            Log.e(tag, "需刷新重新開啟上拉加載功能")
        }
    }

    fun setMCanLoadMore(_bool: Boolean) {
        mCanLoadMore = _bool
    }

    override fun onCleared() {
        super.onCleared()
        Log.e(tag, "ViewModel onCleared()")
    }
}

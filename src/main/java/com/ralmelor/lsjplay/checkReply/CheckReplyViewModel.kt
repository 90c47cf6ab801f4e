/*
 * Holds the paging, list and dialog state for the reply screen, exposing each as read-only
 * LiveData over a private mutable field. Paging uses two counters: mApiCallPage is the page
 * requested through getReplyList, and mListLoadPage is the last page actually merged. mCanLoadMore
 * blocks a second load-more until a result arrives. The fragment passes each result to
 * setReplyListView, which replaces the list on a refresh or appends to it on load-more.
 */
package com.ralmelor.lsjplay.checkReply

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckReplyViewModel : ViewModel() {
    private val tag = "CheckReplyViewModel"

    private val reportReplyViewType : ReportReplyViewType = ReportReplyViewType()

    /**
     * Holds 0 when no request is pending; a positive value is the page number to fetch.
     */
    private val mGetReplyList = MutableLiveData<Int>()
    val getReplyList : LiveData<Int> get() = mGetReplyList

    private val mReplyList = MutableLiveData<List<ReportReply>>()
    val reportList : LiveData<List<ReportReply>> get() = mReplyList

    private var mListLoadPage = 1
    /**
     * This page can run one ahead of mListLoadPage until its result comes back.
     */
    private var mApiCallPage = 1 //preLoad
    private var mCanLoadMore = true

    private val mEmptyHintVisible = MutableLiveData<Boolean>()
    val emptyHintVisible : LiveData<Boolean> get() = mEmptyHintVisible

    private val mIsRefreshing = MutableLiveData<Boolean>()
    val isRefreshing : LiveData<Boolean> get() = mIsRefreshing

    private val mReportRead = MutableLiveData<ReportReply?>()
    val reportRead : LiveData<ReportReply?> get() = mReportRead

    private val mCheckReplyDialogShow = MutableLiveData<ReportReply?>()
    val checkReplyDialogShow : LiveData<ReportReply?> get() = mCheckReplyDialogShow

    private fun getReplyList() {
        mGetReplyList.value = mApiCallPage
    }

    init {
        initMutableLiveData()
    }

    private fun initMutableLiveData(){
        // Every field starts non-null, which the non-null assertions in removeListLoadingItem rely
        // on.
        mGetReplyList.value = 0
        mReplyList.value = ArrayList()
        mEmptyHintVisible.value = false
        mIsRefreshing.value = false
        mReportRead.value = null
        mCheckReplyDialogShow.value = null
    }

    fun getReplyListComplete(){
        mGetReplyList.value = 0
    }

    fun refreshReplyData() {
        showRefreshing()
        mListLoadPage = 1
        mApiCallPage = 1
        mCanLoadMore = true
        mReplyList.value = ArrayList()
        getReplyList()
    }

    fun setReplyListView(_list: ArrayList<ReportReply>) {
        // Both counters at 1 means this is a fresh refresh. The list is replaced rather than
        // appended, and fewer than 6 replies (at most 6 items with the loading row) drops the
        // trailing loading row.
        if (mListLoadPage == 1 && mApiCallPage == 1) {
            refreshingComplete()
            mEmptyHintVisible.value = _list.size <= 0
            mReplyList.value = _list
            if (_list.size <= 6) {
                removeListLoadingItem()
            }
        } else {
            // On load-more, the trailing loading row is removed first, whether or not the new page
            // has any items.
            removeListLoadingItem()

            if (_list.size > 0) {
                // For example, with mListLoadPage 1, load-more sets mApiCallPage to 2. A non-empty
                // page 2 commits mListLoadPage as 2, while an empty one leaves it at 1 and
                // switches load-more off.
                mListLoadPage = mApiCallPage
                setReplyList(_list)
                mCanLoadMore = true
            } else {
                Log.e(tag, "無更多回覆")
                mCanLoadMore = false
            }
        }
    }

    private fun removeListLoadingItem() {
        // Only the last item is checked, and an empty list is left as it is.
        if (mReplyList.value!!.isNotEmpty()) {
            val list: MutableList<ReportReply> = mReplyList.value!!.toMutableList()
            val lastIndex = list.size - 1
            if (list[lastIndex].viewType == reportReplyViewType.getLoading()) {
                list.removeAt(lastIndex)
                mReplyList.value = list
            }
        }
    }

    private fun setReplyList(_list: ArrayList<ReportReply>) {
        if (mReplyList.value?.size != 0) {
            // The existing items are put in front of the incoming list, so older replies stay
            // first. The passed list is changed in place and becomes the new value.
            mReplyList.value?.let { _list.addAll(0, it) }
        }
        mReplyList.value = _list
    }

    fun setLoadMore() {
        if (mCanLoadMore) {
            Log.e(tag, "上拉加載")
            // Cleared before the request, so repeated scroll triggers cannot ask for the same page
            // twice; a non-empty result sets it back to true.
            mCanLoadMore = false
            mApiCallPage = mListLoadPage + 1
            getReplyList()
        } else {
            Log.e(tag, "需刷新重新開啟上拉加載功能")
        }
    }

    fun setMCanLoadMore(_bool:Boolean){
        mCanLoadMore = _bool
    }

    private fun showRefreshing() {
        mIsRefreshing.value = true
    }

    fun refreshingComplete() {
        mIsRefreshing.value = false
    }

    fun onCheckReplyClick(_reportReply: ReportReply){
        // Only replied reports react to a tap. An unread one emits reportRead before the dialog
        // opens, and a read one only opens the dialog.
        if(_reportReply.isReplied == "Y"){
            if(_reportReply.isRead == "N"){
                mReportRead.value = _reportReply
            }
            mCheckReplyDialogShow.value = _reportReply
        }
    }

    fun reportReadComplete(){
        mReportRead.value = null
    }

    fun dismissCheckReplyDialog(){
        mCheckReplyDialogShow.value = null
    }

    override fun onCleared() {
        super.onCleared()
        Log.e(tag, "ViewModel onCleared()")
    }
}

/*
 * Drives the paged message list: it loads page 1 as soon as it is built, appends later pages on
 * scroll, and publishes the combined list and an empty-hint flag as LiveData. mListLoadPage holds
 * the page last shown and mApiCallPage the page being requested. mCanLoadMore stops a second
 * load-more from starting while one is pending. Each fetch runs through MessageModel on a new
 * thread and lands in setMessageList on the main thread, which strips the old trailing loading row
 * so only the newest page's row stays.
 */
package com.ralmelor.lsjplay.message

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.user.User
import com.ralmelor.lsjplay.webView.WebViewType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class MessageViewModel(app: Application): BaseViewModel(app), MessageContract.ViewModel {

    fun getUser(): LiveData<User> {
        return AppObject.mUser
    }

    private var webViewType: WebViewType = WebViewType()
    private val messageViewType = MessageViewType()

    private val mMessageList = MutableLiveData<List<Message>>()
    fun getMessageList(): LiveData<List<Message>> {
        return mMessageList
    }

    /**
     * Last page merged into the list, and a load-more asks for the page after it.
     */
    private var mListLoadPage: Int = 1
    /**
     * Page sent to the API, and both counters at 1 mark a fresh refresh in setMessageList.
     */
    private var mApiCallPage: Int = 1
    /**
     * Cleared while a load-more is pending or after an empty page, and set again by refresh and
     * some errors.
     */
    private var mCanLoadMore: Boolean = true

    private val mEmptyHintVisible = MutableLiveData<Boolean>()
    fun getEmptyHintVisible(): LiveData<Boolean> {
        return mEmptyHintVisible
    }

    init {
        tag = "MessageViewModel"
        initModel(MessageModel())
        initMutableLiveData()
        // Runs after the LiveData defaults are set, because the loading-row helpers read the list.
        refreshMessageData()
    }

    private fun initMutableLiveData() {
        mMessageList.value = ArrayList()
        mEmptyHintVisible.value = false
    }

    fun onUserHeadBtnClick() {
        getGoToActivityData("MemberActivity", null)
    }

    fun refreshMessageData() {
        showRefreshing()
        mListLoadPage = 1
        mApiCallPage = 1
        mCanLoadMore = true
        mMessageList.value = ArrayList()
        getList(null, null)
    }

    override fun getList(_taskJo: JSONObject?, _taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // A completion without a list reaches neither handler, so mCanLoadMore keeps its value.
        disposable = getModel<MessageModel>()
            .callMsgGetListApi(mApiCallPage, _taskJo, _taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    setMessageList(list)
                    // The model's Observable never completes after a list, so the subscription is
                    // disposed by hand here.
                    disposable.dispose()
                },
                { throwable ->
                    if (throwable is BaseThrowable) {
                        // Any other BaseThrowable leaves mCanLoadMore false, so paging stays off
                        // until refreshMessageData.
                        if (throwable.baseResult.code == 999) {

                            mCanLoadMore = true
                        }
                        showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(throwable.baseResult, app))
                    } else {
                        mCanLoadMore = true
                        showToastMsg(ToolUtil.splitToGetMsg(throwable.message.toString(), app))
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun setMessageList(_list: ArrayList<Message>) {
        if (mListLoadPage == 1 && mApiCallPage == 1) {
            refreshingComplete()

            mEmptyHintVisible.value = !(_list.size > 0)

            mMessageList.value = _list

            // A first page under the page size of 20 (at most 20 items with its loading row) means
            // there is nothing more to load, so its trailing loading row is dropped.
            if (_list.size <= 20) {
                removeListLoadingItem()
            }
        } else {
            // The old loading row goes before the old items are prepended. For example, 20 shown
            // items plus a 5-item page with its row give 26 rows, ending in the new row.
            removeListLoadingItem()
            mCanLoadMore = if (_list.size > 0) {
                mListLoadPage = mApiCallPage
                addPreDataToList(_list)
                mMessageList.value = _list
                true
            } else {
                Log.e(tag, "無更多訊息")
                false
            }
        }
    }

    private fun removeListLoadingItem() {
        // Non-null because init and refreshMessageData set a list before any fetch.
        var tempList = mMessageList.value!!
        if (tempList.isNotEmpty()) {
            // LiveData holds a read-only List, so a copy is edited and republished.
            val list: MutableList<Message> = tempList.toMutableList()
            val msg: Message = list[list.size - 1]
            if (msg.viewType == messageViewType.loading ) {
                list.removeAt(list.size - 1)
                mMessageList.value = list
            }
        }
    }

    private fun addPreDataToList(_list: ArrayList<Message>) {
        val tempList = mMessageList.value
        if (tempList != null && tempList.isNotEmpty()) {
            // Mutates the incoming page in place, putting the existing rows ahead of it.
            _list.addAll(0, tempList)
        }
    }

    fun onItemClick(_message: Message) {

        val data = LinkedHashMap<String, String>().apply{
            put("titleId", R.string.title_news.toString())
            put("url", "${AppObject.dynamicD}message/show/${_message.messageId}")
            put("type", webViewType.memberNormal)
        }

        getGoToActivityData("WebViewActivity", data)
    }

    fun setLoadMore() {
        if (mCanLoadMore) {
            Log.e(tag, "上拉加載")
            mCanLoadMore = false
            // Derived from the last merged page, so a failed page is requested again on the next
            // try.
            mApiCallPage = mListLoadPage + 1
            getList(null, null)
        } else {
            Log.e(tag, "需刷新重新開啟上拉加載功能")
        }
    }

    override fun runApiTaskAgain(_JO: JSONObject?, _PA: JSONObject?) {
        super.runApiTaskAgain(_JO, _PA)

        val apiName:String = _PA?.optString("apiName") ?:""
        if (apiName == "message/getList") {
            // Re-sends the saved body and parameters, so the same page is fetched again.
            getList(_JO, _PA)
        } else {
            Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
        }
    }
}

/*
 * Drives the ticket record screen: it holds the chosen record condition, the date range and a
 * paged record list as LiveData, and turns view events into one-shot flags that the view resets
 * through the matching complete calls. A refresh resets paging, and setCallWhichApi picks one of
 * four model calls by the chosen condition id. Each call subscribes on a new thread, delivers on
 * the main thread and feeds setRecordListView, which either replaces the list with page 1 or
 * appends a later page. setLoadMore, the error handlers and refreshes share mApiCallPage,
 * mListLoadPage and mCanLoadMore.
 */
package com.ralmelor.lsjplay.ticket

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.user.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

class TicketRecordViewModel(app: Application) : BaseViewModel(app), TicketRecordContract.ViewModel {

    /**
     *
     *   初始設定區
     *
     */
    private val ticketRecordViewType = TicketRecordViewType()

    /**
     * Sets every flag to its idle value and both dates to today, and empties the condition list
     * that initCondition fills next.
     */
    private fun initMutableLiveData() {
        mNeedGoBack.value = false

        mConditionList.clear()
        mSearchConditionDialogShow.value = false
        mSetChooseConditionView.value = false

        mStartDate.value = getCurrentDate()
        mEndDate.value = getCurrentDate()
        // An empty string means no calendar is requested; "start" and "end" name the date being
        // picked.
        mShowCalenderDialog.value = ""

        mRecordList.value = ArrayList()

        mEmptyHintVisible.value = false
        mNeedRefreshList.value = false
    }

    /**
     * Adds the four conditions in TicketRecordViewType order; receive is the only entry given
     * true, so it starts as the current condition.
     */
    private fun initCondition() {
        mConditionList.add(Choose(ticketRecordViewType.receive.toString(), "獲得紀錄", "获得纪录", "", true))
        mConditionList.add(Choose(ticketRecordViewType.cost.toString(), "消費紀錄", "消费纪录", "", false))
        mConditionList.add(Choose(ticketRecordViewType.available.toString(), "即將到期", "即将到期", "", false))
        mConditionList.add(Choose(ticketRecordViewType.expire.toString(), "過期紀錄", "过期纪录", "", false))
        mCurrentCondition.value = getCurrentChooseCondition()
        mShowDateContent.value = getNeedShowDataContent()
    }

    /**
     * Returns the first entry flagged as chosen, or null when none is; setCallWhichApi answers
     * null with an error toast.
     */
    private fun getCurrentChooseCondition(): Choose? {
        for (item in mConditionList) {
            if (item.isChoose)
                return item
        }
        return null
    }

    /**
     * Only receive and cost give true; available, expire, any other id or a null condition give
     * false and hide the date fields, matching availableList and expiredList, which send no dates.
     */
    private fun getNeedShowDataContent(): Boolean {
        var needShowDataContent = false
        if (mCurrentCondition.value != null) {
            when (mCurrentCondition.value!!.id) {
                ticketRecordViewType.receive.toString() -> needShowDataContent = true
                ticketRecordViewType.cost.toString() -> needShowDataContent = true
                ticketRecordViewType.available.toString() -> needShowDataContent = false
            }
        }
        return needShowDataContent
    }

    private fun getCurrentDate(): String {
        val currentDate = Calendar.getInstance()
        // Today in the default time zone as zero-padded year-month-day, the same text the
        // date-filtered calls send.
        return SimpleDateFormat("yyyy-MM-dd").format(currentDate.time)
    }

    /**
     *
     *   MutableLiveData區
     *
     */
    val user: LiveData<User>
        get() = AppObject.mUser

    private val mNeedGoBack = MutableLiveData<Boolean>()
    val needGoBack: LiveData<Boolean>
        get() = mNeedGoBack

    /**
     * The isChoose flags on these entries hold the selection; mCurrentCondition is the copy
     * observers see.
     */
    var mConditionList: ArrayList<Choose> = ArrayList()
    private val mCurrentCondition = MutableLiveData<Choose>()
    val currentCondition: LiveData<Choose>
        get() = mCurrentCondition

    private val mSearchConditionDialogShow = MutableLiveData<Boolean>()
    val searchConditionDialogShow: LiveData<Boolean>
        get() = mSearchConditionDialogShow
    private val mSetChooseConditionView = MutableLiveData<Boolean>()
    val setChooseConditionView: LiveData<Boolean>
        get() = mSetChooseConditionView
    private val mShowDateContent = MutableLiveData<Boolean>()
    val showDateContent: LiveData<Boolean>
        get() = mShowDateContent
    private val mStartDate = MutableLiveData<String>()
    val startDate: LiveData<String>
        get() = mStartDate
    private val mEndDate = MutableLiveData<String>()
    val endDate: LiveData<String>
        get() = mEndDate
    private val mShowCalenderDialog = MutableLiveData<String>()
    val showCalenderDialog: LiveData<String>
        get() = mShowCalenderDialog

    private val mRecordList = MutableLiveData<List<TicketRecord>>()
    val recordList: LiveData<List<TicketRecord>>
        get() = mRecordList
    /**
     * Last page whose rows were shown; it only moves forward when a later page returns rows.
     */
    private var mListLoadPage = 1
    /**
     * Page sent with the next request; one ahead of mListLoadPage while a load-more is pending.
     */
    private var mApiCallPage = 1
    /**
     * Cleared when a load-more starts so repeated triggers send one request; set again by a page
     * with rows, a refresh or most failures.
     */
    private var mCanLoadMore = true
    /** The list request in flight; a refresh disposes it, so its late page is not taken as page 1. */
    private var mListDisposable: Disposable? = null

    private val mEmptyHintVisible = MutableLiveData<Boolean>()
    val emptyHintVisible: LiveData<Boolean>
        get() = mEmptyHintVisible
    private val mNeedRefreshList = MutableLiveData<Boolean>()
    val needRefreshList: LiveData<Boolean>
        get() = mNeedRefreshList

    /**
     * Initializers and init blocks run in text order, so this block must stay below every field it
     * writes.
     */
    init {
        tag = "TicketRecordViewModel"
        initModel(TicketRecordModel())
        initMutableLiveData()
        initCondition()
    }

    /**
     *
     *   Event區
     *
     */
    fun onBackBtnClick() {
        // These flags are one-shot: an event sets true and the view's complete call sets false so
        // it is not handled twice.
        mNeedGoBack.value = true
    }

    fun goBackComplete() {
        mNeedGoBack.value = false
    }

    fun onSearchConditionBtnClick() {
        mSearchConditionDialogShow.value = true
    }

    fun dismissSearchConditionDialog() {
        mSearchConditionDialogShow.value = false
    }

    /**
     * Marks as chosen only entries whose id equals the tapped one. Date visibility is applied
     * later by onCheckConditionBtnClick, and the list reloads only after a search.
     */
    fun onChooseConditionClick(_choose: Choose) {
        if (mConditionList.size > 0) {
            for (index in 0 until mConditionList.size) {
                mConditionList[index].isChoose = mConditionList[index].id.compareTo(_choose.id) == 0
            }
        }
        mCurrentCondition.value = getCurrentChooseCondition()
        mSetChooseConditionView.value = true
    }

    fun chooseConditionComplete() {
        mSetChooseConditionView.value = false
    }

    fun onCheckConditionBtnClick() {
        mShowDateContent.value = getNeedShowDataContent()
        dismissSearchConditionDialog()
    }

    fun onStartDateBtnClick() {
        mShowCalenderDialog.value = "start"
    }

    fun setStartDate(_date: String) {
        mStartDate.value = _date
    }

    fun onEndDateBtnClick() {
        mShowCalenderDialog.value = "end"
    }

    fun setEndDate(_date: String) {
        mEndDate.value = _date
    }

    fun showCalenderDialogComplete() {
        mShowCalenderDialog.value = ""
    }

    fun onSearchBtnClick() {
        mNeedRefreshList.value = true
    }

    fun refreshListComplete() {
        mNeedRefreshList.value = false
    }

    /**
     * Paging must be reset before setCallWhichApi, since the calls read mApiCallPage.
     */
    fun refreshRecordList() {
        mListLoadPage = 1
        mApiCallPage = 1
        mCanLoadMore = true
        mRecordList.value = ArrayList()
        mListDisposable?.dispose()
        setCallWhichApi()
    }

    /**
     * Any id other than receive, cost and available, expire included, goes to expiredList; every
     * call starts with no retry task.
     */
    private fun setCallWhichApi() {
        if (mCurrentCondition.value != null) {
            when (mCurrentCondition.value!!.id) {
                ticketRecordViewType.receive.toString() -> receiveList(null, null)
                ticketRecordViewType.cost.toString() -> costList(null, null)
                ticketRecordViewType.available.toString() -> availableList(null, null)
                else -> expiredList(null, null)
            }
        } else {
            showToastMsg("id:${R.string.unknownness_error}")
        }
    }

    private fun setRecordListView(_list: ArrayList<TicketRecord>) {
        // First page: the result replaces the list. A result of fewer than 6 rows (at most 6 items
        // with the loading row) is treated as a short first page, and the loading row is dropped.
        if (mListLoadPage == 1 && mApiCallPage == 1) {
            // An empty first page shows the empty hint.
            mEmptyHintVisible.value = _list.size <= 0
            mRecordList.value = _list
            if (_list.size <= 6) removeListLoadingItem()
        } else {
            // Later page: the loading row goes first. With rows, the page becomes the last loaded
            // and is appended; with none, mCanLoadMore stays false until a refresh. Example: after
            // page 1, setLoadMore asks for page 2; 5 rows set mListLoadPage to 2, an empty reply
            // leaves it at 1.
            removeListLoadingItem()
            if (_list.size > 0) {
                mListLoadPage = mApiCallPage
                setRecordList(_list)
                mCanLoadMore = true
            } else {
                Log.e(tag, "${mCurrentCondition.value?.title} 無更多車票記錄")
                mCanLoadMore = false
            }
        }
    }

    /**
     * Drops the last row only when its view type is the loading code, posting a new list so
     * observers see it.
     */
    private fun removeListLoadingItem() {
        if (!mRecordList.value!!.isEmpty()) {
            val list = mRecordList.value!!.toMutableList()
            val lastIndex = list.size - 1
            if (list[lastIndex].viewType == ticketRecordViewType.loading) {
                list.removeAt(lastIndex)
                mRecordList.value = list
            }
        }
    }

    /**
     * Puts the shown rows in front of the new page inside _list itself, which then becomes the
     * value; an empty current list adds nothing.
     */
    private fun setRecordList(_list: ArrayList<TicketRecord>) {
        if (!(mRecordList.value != null && mRecordList.value!!.size == 0)) {
            mRecordList.value?.let { _list.addAll(0, it) }
        }
        mRecordList.value = _list
    }

    /**
     * Asks for the page after the last one shown; with mCanLoadMore cleared, further calls only
     * log until a reply, an error or a refresh sets it again.
     */
    fun setLoadMore() {
        if (mCanLoadMore) {
            Log.e(tag, "${mCurrentCondition.value?.title} 上拉加載")
            mCanLoadMore = false
            mApiCallPage = mListLoadPage + 1
            setCallWhichApi()
        } else {
            Log.e(tag, "需刷新重新開啟上拉加載功能")
        }
    }

    /**
     *
     *   Callback區
     *
     */
    override fun receiveList(taskJo: JSONObject?, taskPa: JSONObject?) {
        // lateinit lets the success callback dispose the subscription that subscribe returns
        // afterwards, ending it once the first list arrives.
        lateinit var disposable: Disposable
        disposable = getModel<TicketRecordModel>().callTktReceiveListApi(
            mApiCallPage, mStartDate.value
                ?: "", mEndDate.value ?: "", taskJo, taskPa)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ticketRecordList ->
                setRecordListView(ticketRecordList)
                disposable.dispose()
            }, { t ->
                if (t is BaseThrowable) {
                    // A BaseThrowable reopens load-more only for result code 999; other codes
                    // leave it closed until a refresh, while any other error reopens it.
                    if (t.baseResult.code == 999) mCanLoadMore = true
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(t.baseResult, app))
                } else {
                    mCanLoadMore = true
                    showToastMsg(ToolUtil.splitToGetMsg(t.message.toString(), app))
                }
            })
        // Kept as mListDisposable so refreshRecordList can cancel it.
        compositeDisposable.add(disposable)
        mListDisposable = disposable
    }

    /**
     * Same flow as receiveList with the cost call and the same date range.
     */
    override fun costList(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<TicketRecordModel>().callTktCostListApi(
            mApiCallPage, mStartDate.value
                ?: "", mEndDate.value ?: "", taskJo, taskPa)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ticketRecordList ->
                setRecordListView(ticketRecordList)
                disposable.dispose()
            }, { t ->
                if (t is BaseThrowable) {
                    if (t.baseResult.code == 999) mCanLoadMore = true
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(t.baseResult, app))
                } else {
                    mCanLoadMore = true
                    showToastMsg(ToolUtil.splitToGetMsg(t.message.toString(), app))
                }
            })
        compositeDisposable.add(disposable)
        mListDisposable = disposable
    }

    /**
     * Like receiveList, but the call takes only the page, no dates.
     */
    override fun availableList(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<TicketRecordModel>().callTktAvailableListApi(
            mApiCallPage, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ticketRecordList ->
                setRecordListView(ticketRecordList)
                disposable.dispose()
            }, { t ->
                if (t is BaseThrowable) {
                    if (t.baseResult.code == 999) mCanLoadMore = true
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(t.baseResult, app))
                } else {
                    mCanLoadMore = true
                    showToastMsg(ToolUtil.splitToGetMsg(t.message.toString(), app))
                }
            })
        compositeDisposable.add(disposable)
        mListDisposable = disposable
    }

    /**
     * Like availableList, for expired records.
     */
    override fun expiredList(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<TicketRecordModel>().callTktExpiredListApi(
            mApiCallPage, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ticketRecordList ->
                setRecordListView(ticketRecordList)
                disposable.dispose()
            }, { t ->
                if (t is BaseThrowable) {
                    if (t.baseResult.code == 999) mCanLoadMore = true
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(t.baseResult, app))
                } else {
                    mCanLoadMore = true
                    showToastMsg(ToolUtil.splitToGetMsg(t.message.toString(), app))
                }
            })
        compositeDisposable.add(disposable)
        mListDisposable = disposable
    }

    /**
     * Replays a task by the apiName in taskPa, passing the task objects to the matching list call,
     * which still sends the current mApiCallPage; a missing taskPa or unknown name only logs.
     */
    @Throws(JSONException::class)
    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        super.runApiTaskAgain(taskJo, taskPa)
        when (taskPa?.optString("apiName") ?: "") {
            "ticketlog/availablelist" -> availableList(taskJo, taskPa)
            "ticketlog/expiredlist" -> expiredList(taskJo, taskPa)
            "ticketlog/receivelist" -> receiveList(taskJo, taskPa)
            "ticketlog/costlist" -> costList(taskJo, taskPa)
            else -> Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
        }
    }
}

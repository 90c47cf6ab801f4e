/*
 * Backs the mission screen by tracking which pager page is shown and exposing LiveData for the
 * mission list, game list, award lists, exchange records and one-shot refresh or dialog signals.
 * Each API method subscribes to an Rx call from MissionModel on a new thread. It delivers the
 * result on the main thread into a LiveData and adds the subscription to compositeDisposable,
 * while failures become toasts. Most values act as events: the view reads a list, flag or text,
 * then calls the matching Complete or dismiss method to reset it to null, false or an empty
 * string. runApiTaskAgain re-dispatches a stored call by its apiName.
 */
package com.ralmelor.lsjplay.mission

import android.app.Application
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.coin.Coin
import com.ralmelor.lsjplay.exchangeLog.ExchangeLog
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.user.User

import com.luck.picture.lib.thread.PictureThreadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URL

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class MissionViewModel(app: Application): BaseViewModel(app), MissionContract.ViewModel {

    /**
     * Selected pager page: positions 0 and 1 are stored as is, while any other position is stored
     * as 3, which refreshFragmentData routes to the record page.
     */
    private val mViewPagerItem = MutableLiveData<Int>()
    val viewPagerItem: LiveData<Int> get() = mViewPagerItem
    /**
     * Null means nothing is pending; once the view has used a list, it calls
     * passMissionListComplete to clear it.
     */
    private val mPassMissionList = MutableLiveData<MutableList<Mission>>()
    val passMissionList: LiveData<MutableList<Mission>> get() = mPassMissionList
    private val mPassGameList = MutableLiveData<MutableList<Choose>>()
    val passGameList: LiveData<MutableList<Choose>> get() = mPassGameList
    private val mPassAwardList = MutableLiveData<MutableList<Award>>()
    val passAwardList: LiveData<MutableList<Award>> get() = mPassAwardList
    /**
     * True asks the shop page to reload its current award; refreshCurrentAwardComplete sets it
     * back to false.
     */
    private val mRefreshCurrentAward = MutableLiveData<Boolean>()
    val refreshCurrentAward: LiveData<Boolean> get() = mRefreshCurrentAward
    /**
     * Holds the reward text for the success dialog, and the empty string means no dialog.
     */
    private val mExchangeSuccessDialogShow = MutableLiveData<String>()
    val exchangeSuccessDialogShow: LiveData<String> get() = mExchangeSuccessDialogShow
    private val mPassRecordList = MutableLiveData<MutableList<ExchangeLog>>()
    val passRecordList: LiveData<MutableList<ExchangeLog>> get() = mPassRecordList
    private val mRefreshRecord = MutableLiveData<Boolean>()
    val refreshRecord: LiveData<Boolean> get() = mRefreshRecord
    /**
     * Set to true only from getExchangeLog's error path; in this class only initMutableLiveData
     * sets it to false.
     */
    private val mRecordCanLoadMore = MutableLiveData<Boolean>()
    val recordCanLoadMore: LiveData<Boolean> get() = mRecordCanLoadMore

    /**
     * Both getters return LiveData held in AppObject rather than in this ViewModel, so every
     * observer sees the same user and coin values.
     */
    fun getUser(): LiveData<User> = AppObject.mUser
    fun getUserCoin(): LiveData<Coin> = AppObject.mUserCoin

    /**
     * initModel must run before any API method, since each one fetches the model through
     * getModel<MissionModel>().
     */
    init {

        tag = "MissionViewModel"
        initModel(MissionModel())
        initMutableLiveData()

    }

    /**
     * Starts every event-like value in its idle state, so observers attached at creation see no
     * pending list, refresh or dialog.
     */
    private fun initMutableLiveData() {

        mViewPagerItem.value = 0
        mPassMissionList.value = null
        mPassGameList.value = null
        mPassAwardList.value = null
        mRefreshCurrentAward.value = false
        mExchangeSuccessDialogShow.value = ""
        mPassRecordList.value = null
        mRefreshRecord.value = false
        mRecordCanLoadMore.value = false

    }

    /**
     * Requests MemberActivity through the base class helper, with no extra data.
     */
    fun onUserHeadBtnClick() {

        getGoToActivityData("MemberActivity", null)

    }

    /**
     * Example: positions 2 and 5 both store 3.
     */
    fun setMissionContent(_position: Int) {

        when(_position) {

            0 -> mViewPagerItem.value = 0
            1 -> mViewPagerItem.value = 1
            else -> mViewPagerItem.value = 3

        }

    }

    /**
     * Reset methods for the view to call after handling each event value, because LiveData replays
     * its last value to a new observer.
     */
    fun passMissionListComplete() { mPassMissionList.value = null }
    fun passGameListComplete() { mPassGameList.value = null }
    fun passAwardListComplete() { mPassAwardList.value = null }
    fun dismissExchangeSuccessDialog() { mExchangeSuccessDialogShow.value = "" }
    fun passRecordListComplete() { mPassRecordList.value = null }

    /**
     * The mission page refetches directly, but the shop and record pages are only flagged so that
     * their own views run the reload.
     */
    fun refreshFragmentData() {

        when(mViewPagerItem.value) {

            0 -> getList(null, null)
            1 -> refreshShopFragment()
            else -> refreshRecordFragment()

        }

    }
    private fun refreshShopFragment() { mRefreshCurrentAward.value = true }
    fun refreshCurrentAwardComplete() { mRefreshCurrentAward.value = false }
    private fun refreshRecordFragment() { mRefreshRecord.value = true }
    fun refreshRecordComplete() { mRefreshRecord.value = false }

    /**
     * The disposable is lateinit so the success lambda can dispose its own subscription; when
     * called from the main thread, the assignment finishes before the result is delivered, because
     * observeOn posts it to the main looper.
     */
    override  fun getList(taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetListApi(taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { mPassMissionList.value = it; disposable.dispose() },
                        {
                            // A BaseThrowable carries a server result whose message is picked by
                            // language, and any other error falls back to its raw message text;
                            // the same handling repeats in each API method below.
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }

    /**
     * On success, the mission list is fetched again instead of the claimed item being updated
     * locally.
     */
    override fun getReward(missionId: Int, taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetRewardApi(missionId, taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { getRewardSuccess(); disposable.dispose() },
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }
    private fun getRewardSuccess() {

        dismissLoadingDialog()
        // The string resource id is passed as text with an id: prefix rather than as a resolved
        // string.
        showToastMsg("id:${R.string.reward_claimed_the_coins_will_be_put_into_your_account}")
        getList(null, null)

    }

    /**
     * The game list is not published directly; it first passes through getGameListBase64.
     */
    override fun getRewardList(taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetRewardListApi(taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { getGameListBase64(it); disposable.dispose() },
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }
    // Fills each item's base64, downloading remote titles; the list is passed on once every item is done
    private fun getGameListBase64(_list: ArrayList<Choose>) {

        // count holds the number of items still pending, and whichever branch brings it to zero
        // publishes the list once. Example: with three items whose titles are empty,
        // R.drawable-prefixed and a URL, count goes 3 to 2 to 1 during the loop, and the
        // download's completion takes it to 0.
        var count = 0
        if (_list.size > 0) {
            count = _list.size
            for (i in _list.indices) {
                // A null or empty title gets the js_error marker without any network call.
                if (_list[i].title.isNullOrEmpty()) {
                    _list[i].base64 = "js_error"
                    count -= 1
                    if (count == 0) { setPassGameList(_list) }
                } else if (_list[i].title.startsWith("R.drawable")) {
                    _list[i].base64 = _list[i].title
                    count -= 1
                    if (count == 0) { setPassGameList(_list) }
                } else {
                    // A failure in the download or parsing coroutine lands here instead of
                    // crashing, and that item is counted as done with the js_error marker.
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        Log.e(tag, "getGameListBase64 exceptionHandler: $exception")
                        // count and the list are changed only on the main thread, so when the
                        // handler runs on an IO thread the update is first posted to the UI
                        // thread.
                        if (Thread.currentThread() != Looper.getMainLooper().thread) { PictureThreadUtils.runOnUiThread {
                            Log.e(tag, "取得[任務-商店]遊戲列表: 解析JS錯誤, ${_list[i].id}")
                            _list[i].base64 = "js_error"
                            count -= 1
                            if (count == 0) { setPassGameList(_list) }
                        }}
                        else {
                            Log.e(tag, "取得[任務-商店]遊戲列表: 解析JS錯誤, ${_list[i].id}")
                            _list[i].base64 = "js_error"
                            count -= 1
                            if (count == 0) { setPassGameList(_list) }
                        }
                    }
                    var result = ""
                    var response = ""
                    // Each URL title gets its own coroutine in viewModelScope, so downloads still
                    // pending are cancelled when the ViewModel is cleared.
                    viewModelScope.launch (exceptionHandler + Dispatchers.IO) {
                        // URL.readText blocks while it reads the whole response, which is why it
                        // runs on the IO dispatcher.
                        response = URL(_list[i].title).readText()
                        // Parsing and the count update switch to Main, so they cannot race with
                        // the loop's own decrements or with other completions.
                        withContext (Dispatchers.Main) {
                            result = ToolUtil.splitToGetBase64String(response)
                            _list[i].base64 = result
                            count -= 1
                            if (count == 0) {setPassGameList(_list)}
                        }
                    }
                }
            }
        } else { setPassGameList(_list) }

    }
    /**
     * Publishes the same ArrayList instance whose items were filled in place.
     */
    internal fun setPassGameList(_list: ArrayList<Choose>) {

        Log.e(tag, "取得[任務-商店]遊戲列表: 列表解析JS完成")
        mPassGameList.value = _list

    }

    /**
     * Writes to the same passAwardList as getExchangeList, so the view shows whichever response
     * arrives last.
     */
    override fun getRewardListEvent(taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetRewardListEventApi(taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { mPassAwardList.value = it ; disposable.dispose()},
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }

    override fun getExchangeList(gameId: String, taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetExchangeListApi(gameId, taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { mPassAwardList.value = it; disposable.dispose() },
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }

    /**
     * On success, the returned reward string refreshes user info and opens the success dialog.
     */
    override fun exchange(rewardId: Int, taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionExchangeApi(rewardId, taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { exchangeSuccess(it); disposable.dispose() },
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }
    private fun exchangeSuccess(gameReward: String) {

        dismissLoadingDialog()
        updateUserInfo()
        // Set last; an empty reward string would look the same as the dismissed state.
        mExchangeSuccessDialogShow.value = gameReward

    }

    /**
     * Unlike exchange, success shows a fixed toast and opens no dialog.
     */
    override fun freeTicketExchange(eventId: Int, taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionFreeTicketExchangeApi(eventId, taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { freeTicketExchangeSuccess(); disposable.dispose() },
                        {
                            if (it is BaseThrowable) showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            else showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                )
        compositeDisposable.add(disposable)

    }
    private fun freeTicketExchangeSuccess() {

        dismissLoadingDialog()
        updateUserInfo()
        showToastMsg("兌換成功")

    }

    /**
     * callPage selects which page of the log to fetch, and a successful response replaces
     * passRecordList with that page's items.
     */
    override fun getExchangeLog(callPage: Int, taskJo: JSONObject?, taskPa: JSONObject?) {

        lateinit var disposable: Disposable
        disposable = getModel<MissionModel>().callMissionGetExchangeLogApi(callPage, taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { mPassRecordList.value = it; disposable.dispose() },
                        {
                            if (it is BaseThrowable) {
                                // Among server errors only code 999 turns on recordCanLoadMore,
                                // while every non-server error turns it on; other codes leave it
                                // unchanged.
                                if (it.baseResult.code == 999) mRecordCanLoadMore.value = true
                                showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                            }
                            else { mRecordCanLoadMore.value = true; showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app)) }
                        }
                )
        compositeDisposable.add(disposable)

    }

    /**
     * Follows up by fetching coin data with no stored task.
     */
    override fun getInfoComplete() {

        getCoinData(null, null)

    }

    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {

        // The base handling runs before this class dispatches the call.
        super.runApiTaskAgain(taskJo, taskPa)
        // A null taskPa or a missing apiName yields an empty string and falls through to the
        // logging branch. The id arguments here are fixed at 0, an empty string or page 1, and are
        // passed alongside the stored taskJo and taskPa.
        when(taskPa?.optString("apiName")?: "") {
            "mission/getList" -> getList(taskJo, taskPa)
            "mission/getReward" -> getReward(0, taskJo, taskPa)
            "mission/getRewardList" -> getRewardList(taskJo, taskPa)
            "mission/getExchangeList" -> getExchangeList("", taskJo, taskPa)
            "mission/exchange" -> exchange(0, taskJo, taskPa)
            "mission/freeTicketExchange" -> freeTicketExchange(0, taskJo, taskPa)
            "mission/getExchangeLog" -> getExchangeLog(1, taskJo, taskPa)
            else -> Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
        }

    }

}

/*
 * Backs a paged game list screen: it asks ListModel for one page of games of the selected type,
 * reads each game's homePage text on the IO dispatcher and stores a Base64 string on the entry,
 * then publishes the page through LiveData once every entry is done. refreshGameList resets paging
 * and clears the list. setLoadMore requests the page after mListLoadPage and is gated by
 * mCanLoadMore, which the success and error paths set again. setGameList either replaces the list
 * or appends to earlier pages, and trims a trailing loading row. Back presses and game clicks go
 * out as a LiveData flag or through getGoToActivityData.
 */
package com.ralmelor.lsjplay.list

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.main.MainGameTypeId
import com.ralmelor.lsjplay.main.MainGameViewType
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.webView.WebViewType
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ListViewModel(app: Application) : BaseViewModel(app), ListContract.ViewModel {
    private var isInit = false
    private val mainGameTypeId = MainGameTypeId()
    private var webViewType = WebViewType()
    private val mainGameViewType = MainGameViewType()

    val needGoBack: LiveData<Boolean> get() = mNeedGoBack
    private val mNeedGoBack = MutableLiveData<Boolean>()

    internal var mListType = mainGameTypeId.hot
    val gameList: LiveData<List<MainGame>> get() = mGameList
    private val mGameList = MutableLiveData<List<MainGame>>()
    /**
     * mListLoadPage is the last page shown and mApiCallPage is the page being requested; a refresh
     * sets both to 1.
     */
    private var mListLoadPage = 1
    private var mApiCallPage = 1
    /**
     * Cleared while a load-more request is in flight, so repeated scroll events cannot start a
     * second one.
     */
    private var mCanLoadMore = true

    val emptyHintVisible: LiveData<Boolean> get() = mEmptyHintVisible
    private val mEmptyHintVisible = MutableLiveData<Boolean>()

    init {
        tag = "ListViewModel"
        initModel(ListModel())
        initMutableLiveData()
    }

    private fun initMutableLiveData() {
        mNeedGoBack.value = false
        mGameList.value = arrayListOf()
        mEmptyHintVisible.value = false
    }

    fun initListTypeAndData(_type: Int) {
        // Only the first call sets the type and loads; later calls do nothing.
        if (!isInit) {
            isInit = true
            mListType = _type
            refreshGameList()
        }
    }

    fun refreshGameList() {
        // Clearing the list and setting both pages to 1 makes setGameList take its first-page
        // branch and replace the list rather than append to it.
        showRefreshing()
        mListLoadPage = 1
        mApiCallPage = 1
        mCanLoadMore = true
        mGameList.value = arrayListOf()
        gameList(null, null)
    }

    fun onBackBtnClick() {
        mNeedGoBack.value = true
    }

    fun goBackComplete() {
        mNeedGoBack.value = false
    }

    fun setListType(_position: Int) {
        // Positions 0, 1 and 2 map to hot, latest and prelogin, and any other position falls back
        // to hot; every call reloads from page 1.
        when (_position) {
            0 -> mListType = mainGameTypeId.hot
            1 -> mListType = mainGameTypeId.latest
            2 -> mListType = mainGameTypeId.prelogin
            else -> mListType = mainGameTypeId.hot
        }
        refreshGameList()
    }

    override fun gameList(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // Requests page mApiCallPage on a new thread and handles the result on the main thread,
        // where the counters and LiveData are changed.
        disposable = getModel<ListModel>().callHomeGameListApi(mApiCallPage, getListType(), taskJo, taskPa)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    getGameListBase64(it)
                    disposable.dispose()
                }, { e ->
                    if (e is BaseThrowable) {
                        // Code 999 and non-BaseThrowable errors re-enable load-more so the page
                        // can be requested again; any other BaseThrowable code leaves mCanLoadMore
                        // as it was.
                        if (e.baseResult.code == 999) {
                            mCanLoadMore = true
                        }
                        showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(e.baseResult, app))
                    } else {
                        mCanLoadMore = true
                        showToastMsg(ToolUtil.splitToGetMsg(e.message.toString(), app))
                    }
                })
        compositeDisposable.add(disposable)
    }

    private fun getListType(): String {
        // Any type other than hot or latest is sent as prelogin.
        return if (mListType == mainGameTypeId.hot) "hot" else if (mListType == mainGameTypeId.latest) "latest" else "prelogin"
    }

    private fun getGameListBase64(_list: ArrayList<MainGame>) {
        // counts down the entries still being parsed; the list is published when it reaches zero
        var count = _list.size
        // Entries without a homePage, and fetches that throw, get "js_error". Every path lowers
        // count on the main thread, so setGameList runs once, after the last entry; with 3 entries
        // it runs on the third decrement.
        if (count > 0) {
            for (i in _list.indices) {
                if (_list[i].homePage.isNotEmpty()) {
                    var response = ""
                    var result = ""
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        Log.e(tag, "getGameListBase64 exceptionHandler: $throwable")
                        // The handler may run on an IO thread, so the entry and count are changed
                        // only after moving to the UI thread.
                        if (Thread.currentThread() != Looper.getMainLooper().thread) {
                            PictureThreadUtils.runOnUiThread {
                                Log.e(tag, "取得[列表]遊戲列表: $mListType, 解析JS錯誤: ${_list[i].gameName}")
                                _list[i].homePageBase64 = "js_error"
                                count--
                                if (count == 0) {
                                    setGameList(_list)
                                }
                            }
                        } else {
                            Log.e(tag, "取得[列表]遊戲列表: $mListType, 解析JS錯誤: ${_list[i].gameName}")
                            _list[i].homePageBase64 = "js_error"
                            count--
                            if (count == 0) {
                                setGameList(_list)
                            }
                        }
                    }
                    viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                        // readText loads the whole body into memory as UTF-8 text; a failed read
                        // goes to exceptionHandler.
                        response = URL(_list[i].homePage).readText()
                        withContext(Dispatchers.Main) {
                            result = ToolUtil.splitToGetBase64String(response)
                            _list[i].homePageBase64 = result
                            count--
                            if (count == 0) {
                                setGameList(_list)
                            }
                        }
                    }
                } else {
                    _list[i].homePageBase64 = "js_error"
                    count--
                    if (count == 0) {
                        setGameList(_list)
                    }
                }
            }
        } else {
            // An empty page is published directly; for later pages setGameList then turns off
            // load-more.
            setGameList(_list)
        }
    }

    internal fun setGameList(_list: ArrayList<MainGame>) {
        Log.e(tag, "取得[列表]遊戲列表: $mListType 列表解析JS完成")
        // Both pages stay 1 only until the first load-more, because setLoadMore then sets
        // mApiCallPage to 2 and every result takes the append branch until the next refresh.
        if (mListLoadPage == 1 && mApiCallPage == 1) {
            refreshingComplete()
            mEmptyHintVisible.value = _list.size <= 0
            mGameList.value = _list
            // Fewer than 8 games, with the loading row at most 8 items, is taken as a final page,
            // so the trailing loading row is removed.
            if (_list.size <= 8) {            // 無加載更多
                removeListLoadingItem()
            }
        } else {
            // The loading row is removed from the shown list before its items are prepended to the
            // new page.
            removeListLoadingItem()
            if (_list.size > 0) {
                // With page 1 shown, load-more asks for page 2; a non-empty result makes 2 the
                // shown page, while an empty one leaves it at 1 and stops load-more.
                mListLoadPage = mApiCallPage
                addPreDataToList(_list)
                mGameList.value = _list
                mCanLoadMore = true
            } else {
                Log.e(tag, "$mListType 無更多遊戲")
                mCanLoadMore = false
            }
        }
    }

    private fun removeListLoadingItem() {
        // Only the last item is checked, and it is dropped only if its viewType is the loading
        // type; the list is copied because LiveData holds a read-only List.
        if (mGameList.value!!.isNotEmpty()) {
            val list = mGameList.value!!.toMutableList()
            val i = list.size - 1
            if (list[i].viewType == mainGameViewType.loading) {
                list.removeAt(i)
                mGameList.value = list
            }
        }
    }

    private fun addPreDataToList(_list: ArrayList<MainGame>) {
        // Current items are prepended unless the shown list is empty; a null value is skipped by
        // the let.
        if (!(mGameList.value != null && mGameList.value!!.isEmpty())) {
            mGameList.value?.let { _list.addAll(0, it) }
        }
    }

    fun onGameClick(_item: MainGame) {
        val map: MutableMap<String, String> = LinkedHashMap()
            // url is always passed. title, cTitle and type are added only for /select/game/ or
            // /prelogin/ URLs, and /select/game/ wins when a URL contains both.
            map["url"] = _item.gameUrl
        if (_item.gameUrl.contains("/select/game/") || _item.gameUrl.contains("/prelogin/")) {
            map["title"] = _item.gameName
            map["cTitle"] = _item.gameCName
            if (_item.gameUrl.contains("/select/game/")) {
                map["type"] = webViewType.visitorBrowser
            } else if (_item.gameUrl.contains("/prelogin/")) {
                map["type"] = webViewType.memberNormal
            }
        }
        getGoToActivityData("WebViewActivity", map)
    }

    fun setLoadMore() {
        if (mCanLoadMore) {
            Log.e(tag, "$mListType 上拉加載")
            mCanLoadMore = false
            // The next page is one past the last shown page, not past the last requested one, so a
            // page that came back empty or failed is requested again.
            mApiCallPage = mListLoadPage + 1
            gameList(null, null)
        } else {
            Log.e(tag, "需刷新重新開啟上拉加載功能")
        }
    }


    @Throws(JSONException::class)
    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        super.runApiTaskAgain(taskJo, taskPa)
        // Routes a retried request by the apiName in taskPa; a null taskPa yields "" and is only
        // logged.
        when (taskPa?.optString("apiName") ?: "") {
            "homepage/gamelist" -> {
                gameList(taskJo, taskPa)
            }
            else -> Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
        }
    }
}

/*
 * Loads the home screen's game lists and banners and turns item clicks into navigation requests. A
 * refresh runs three game requests in sequence ("hot", then "latest", then "prelogin"), and also
 * one banner request. For each item in a result, a text resource is downloaded and reduced to a
 * Base64 string. A result is published through LiveData only once every item has finished.
 * mCurrentType, mGamesDisposable and mLoadingGameList are shared between games, getGameListBase64
 * and setGameList: they track which step of the chain is running and which batch is current.
 * runApiTaskAgain repeats a request, choosing it by its saved apiName.
 */
package com.ralmelor.lsjplay.main

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.user.User
import com.ralmelor.lsjplay.webView.WebViewType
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

class MainViewModel(app: Application): BaseViewModel(app), MainContract.ViewModel {
    /**
     * Supplies the type strings placed under "type" in the navigation data for WebViewActivity.
     */
    private var webViewType = WebViewType()
    val user: LiveData<User>
        get() = AppObject.mUser
    /**
     * 遊戲清單資料 (LiveData)
     */
    private val mGameList = MutableLiveData<List<MainGame>>()
    val gameList: LiveData<List<MainGame>>
        get() = mGameList
    /**
     * Step of the game chain whose request or batch is in progress. games sends it as the list
     * type, and setGameList moves it forward.
     */
    var mCurrentType = "hot"
    /**
     * The games request in flight and the batch whose images are loading. A refresh drops both, so
     * a batch of the earlier chain is not taken for the new "hot" one.
     */
    private var mGamesDisposable: Disposable? = null
    private var mLoadingGameList: ArrayList<MainGame>? = null
    /**
     * 輪播圖資料 (LiveData)
     */
    private val mBannerList = MutableLiveData<List<MainGame>>()
    val bannerList: LiveData<List<MainGame>>
        get() = mBannerList
    /**
     * 遊戲輪播圖 顯示/隱藏
     */
    private val mBannerVisible = MutableLiveData<Boolean>()
    val bannerVisible: LiveData<Boolean>
        get() = mBannerVisible

    /**
     * initMutableLiveData runs before refreshMainData, so the banner stays hidden and the lists
     * are empty until the first results arrive.
     */
    init {
        // Setup tag
        tag = MainViewModel::class.java.simpleName
        // Initialize Model
        initModel(MainModel())
        initMutableLiveData()
        refreshMainData()
    }

    /**
     * 初始化 LiveData 宣告
     */
    private fun initMutableLiveData() {
        mGameList.value = ArrayList()
        mBannerList.value = ArrayList()
        mBannerVisible.value = false
    }


    fun refreshMainData() {
        refreshGameList()
        refreshBannerList()
    }
    /**
     * 刷新遊戲列表
     */
    private fun refreshGameList() {
        this.showRefreshing()
        // Drops the request still in flight. Clearing mLoadingGameList makes any batch still
        // loading images fail the identity check in setGameList, so it cannot overwrite the new
        // chain.
        mGamesDisposable?.dispose()
        mLoadingGameList = null
        mCurrentType = "hot"
        // Restarts the chain at "hot". A "hot" batch replaces the whole list, so the earlier
        // results are discarded.
        games(null, null)
    }

    /**
     * 刷新輪播圖列表
     */
    private fun refreshBannerList() {
        sloBanner(null, null)
    }

    /**
     * 當使用者頭像按鈕被點擊
     */
    fun onUserHeadBtnClick() {
        getGoToActivityData("MemberActivity", null)
    }

    /**
     * 取得遊戲列表
     */
    override fun games(taskJo: JSONObject?, taskPa: JSONObject?) {
        // Declared lateinit so the success lambda can refer to its own subscription. The callback
        // is delivered on the main thread after the assignment below has run.
        lateinit var disposable: Disposable
        disposable = getModel<MainModel>()
            .callHomeGamesApi(mCurrentType, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                mLoadingGameList = list
                getGameListBase64(list)
                // Only the success path disposes here. On error the subscription stays in
                // compositeDisposable.
                disposable.dispose()
            }, { e ->
                if (e is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(e.baseResult, app))
                } else
                    showToastMsg(ToolUtil.splitToGetMsg(e.message.toString(), app))
            })
        // Kept in mGamesDisposable as well, so refreshGameList can cancel it on its own.
        compositeDisposable.add(disposable)
        mGamesDisposable = disposable
    }

    /**
     * Counts items down to zero and calls setGameList exactly once, when the last item has
     * settled. Every change to count happens on the main thread, so no locking is needed. For
     * example, with 3 items where one has an empty URL, count drops to 2 at once, and the two
     * downloads bring it to 0.
     */
    private fun getGameListBase64(_list: ArrayList<MainGame>) {
        // 剩餘待處理的項目數，歸零時才更新列表
        var count = _list.size
        if (count > 0) {
            for (i in 0 until _list.size) {
                // The "prelogin" batch resolves each item's homePage into homePageBase64. The
                // other types resolve thumbnail into thumbnailBase64.
                if (mCurrentType != "prelogin"){
                    if (_list[i].thumbnail.isNotEmpty()) {
                        var response = ""
                        var result = ""
                        val exceptionHandler = CoroutineExceptionHandler{ coroutineContext, exception ->
                            Log.e(tag, "getGameListBase64 exceptionHandler: $exception")
                            // The handler runs on the thread that threw, usually an IO thread when
                            // readText fails. In that case the update is posted to the UI thread
                            // so count is only touched there.
                            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                                PictureThreadUtils.runOnUiThread {
                                    Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType, 解析JS錯誤: ${_list[i].gameName}")
                                    // A failed item is marked "js_error" rather than left out, so
                                    // the countdown still reaches zero.
                                    _list[i].thumbnailBase64 = "js_error"
                                    count--
                                    if (count == 0) this.setGameList(_list)
                                }
                            } else {
                                Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType, 解析JS錯誤: ${_list[i].gameName}")
                                _list[i].thumbnailBase64 = "js_error"
                                count--
                                if (count == 0) this.setGameList(_list)
                            }
                        }
                        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                            // The blocking network read runs on Dispatchers.IO. Any exception it
                            // throws skips the block below and goes to exceptionHandler.
                            response = URL(_list[i].thumbnail).readText()
                            withContext(Dispatchers.Main) {
                                result = ToolUtil.splitToGetBase64String(response)
                                _list[i].thumbnailBase64 = result
                                count--
                                if (count == 0) this@MainViewModel.setGameList(_list)
                            }
                        }
                    } else {
                        // An empty URL settles the item at once without a download. If every item
                        // is empty, setGameList is called during the loop.
                        _list[i].thumbnailBase64 = "js_error"
                        count--
                        if (count == 0) this@MainViewModel.setGameList(_list)
                    }
                } else {
                    if (_list[i].homePage.isNotEmpty()) {
                        var response = ""
                        var result = ""
                        val exceptionHandler = CoroutineExceptionHandler{ coroutineContext, exception ->
                            Log.e(tag, "getGameListBase64 exceptionHandler: $exception")
                            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                                PictureThreadUtils.runOnUiThread {
                                    Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType, 解析遊戲JS錯誤: ${_list[i].gameName}")
                                    _list[i].homePageBase64 = "js_error"
                                    count--
                                    if (count == 0) this.setGameList(_list)
                                }
                            } else {
                                Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType, 解析遊戲JS錯誤: ${_list[i].gameName}")
                                _list[i].homePageBase64 = "js_error"
                                count--
                                if (count == 0) this.setGameList(_list)
                            }
                        }
                        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                            response = URL(_list[i].homePage).readText()
                            withContext(Dispatchers.Main) {
                                Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType, 解析遊戲JS成功: ${_list[i].gameName}")
                                result = ToolUtil.splitToGetBase64String(response)
                                _list[i].homePageBase64 = result
                                count--
                                if (count == 0) this@MainViewModel.setGameList(_list)
                            }
                        }
                    } else {
                        _list[i].homePageBase64 = "js_error"
                        count--
                        if (count == 0) this@MainViewModel.setGameList(_list)
                    }
                }
            }
        } else this.setGameList(_list)
    }

    /**
     * Accepts only the batch that games recorded last, and compares by identity. After handling a
     * step, it starts the next request and then publishes the list.
     */
    fun setGameList(_list: ArrayList<MainGame>) {
        // A batch that a refresh has dropped is ignored.
        if (_list !== mLoadingGameList) return
        Log.e(tag, "取得[大廳]遊戲列表: $mCurrentType 列表解析JS完成")
        when (mCurrentType) {
            "hot" -> {
                // "hot" is published as the whole list, and the chain moves on to "latest".
                mCurrentType = "latest"
                games(null, null)
            }
            "latest" -> {
                mCurrentType = "prelogin"
                // The next request runs asynchronously, so the prepend below still finishes before
                // this batch is published.
                games(null, null)
                addPreDataToList(_list)
            }
            else -> {
                // Ends the refresh indicator started by showRefreshing, but only once the final
                // step has been reached.
                this.refreshingComplete()
                addPreDataToList(_list)
            }
        }
        mGameList.value = _list
    }

    private fun addPreDataToList(_list: ArrayList<MainGame>) {
        // Puts the already published items in front of the new batch. For example, a published hot
        // list [A, B] and a latest batch [C] become [A, B, C]. An empty or null current list
        // leaves the batch as it is.
        if (!(mGameList.value?.size == 0)) mGameList.value?.let { _list.addAll(0, it) }
    }

    fun onTitleClick(_item: MainGame) {
        val data = mutableMapOf<String, String>()
        // The game id is passed under the key "type".
        data["type"] = "${_item.gameId}"
        getGoToActivityData("ListActivity", data)
    }

    fun onGameClick(_item: MainGame) {
        val data = mutableMapOf<String, String>()
        data["url"] = _item.gameUrl
        // Only the two URL forms listed get a title and a type: "/select/game/" gives
        // visitorBrowser and "/prelogin/" gives memberNormal. Any other URL sends the url alone.
        if (_item.gameUrl.contains("/select/game/") or  _item.gameUrl.contains("/prelogin/")) {
            data["title"] = _item.gameName
            data["cTitle"] = _item.gameCName
            if (_item.gameUrl.contains("/select/game/") ) {
                data["type"] = webViewType.visitorBrowser
            } else {
                data["type"] = webViewType.memberNormal
            }
        }
        getGoToActivityData("WebViewActivity", data)
    }

    /**
     * 取得輪播圖
     */
    override fun sloBanner(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<MainModel>()
            .callHomeSloBannerApi(taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                getBannerListBase64(list)
                disposable.dispose()
            }, { e ->
                if (e is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(e.baseResult, app))
                } else
                    showToastMsg(ToolUtil.splitToGetMsg(e.message.toString(), app))
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Follows the same countdown as getGameListBase64, but always resolves homePage. There is no
     * batch identity check, so a later banner result overwrites an earlier one.
     */
    private fun getBannerListBase64(_list: ArrayList<MainGame>) {
        var count = _list.size
        if (count > 0) {
            for (i in 0 until _list.size) {
                if (_list[i].homePage.isNotEmpty()) {
                    var response = ""
                    var result = ""
                    val exceptionHandler = CoroutineExceptionHandler{ coroutineContext, exception ->
                        Log.e(tag, "getBannerListBase64 exceptionHandler: $exception")
                        if (Thread.currentThread() != Looper.getMainLooper().thread) {
                            PictureThreadUtils.runOnUiThread {
                                Log.e(tag, "取得輪播圖: 解析JS錯誤, ${_list[i].homePage}")
                                _list[i].homePageBase64 = "js_error"
                                count--
                                if (count == 0) this.setBannerList(_list)
                            }
                        } else {
                            Log.e(tag, "取得輪播圖: 解析JS錯誤, ${_list[i].homePage}")
                            _list[i].homePageBase64 = "js_error"
                            count--
                            if (count == 0) this.setBannerList(_list)
                        }
                    }
                    viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                        response = URL(_list[i].homePage).readText()
                        withContext(Dispatchers.Main) {
                            result = ToolUtil.splitToGetBase64String(response)
                            _list[i].homePageBase64 = result
                            count--
                            if (count == 0) this@MainViewModel.setBannerList(_list)
                        }
                    }
                } else {
                    _list[i].homePageBase64 = "js_error"
                    count--
                    if (count == 0) this@MainViewModel.setBannerList(_list)
                }
            }
        } else this.setBannerList(_list)
    }

    fun setBannerList(_list: ArrayList<MainGame>) {
        Log.e(tag, "取得輪播圖: 列表解析JS完成")
        // The banner is shown only when at least one item came back.
        mBannerVisible.value = _list.size > 0
        mBannerList.value = _list
    }

    fun onBannerClick(_item: MainGame) {
        if (_item.gameUrl.contains("/select/game/") or _item.gameUrl.contains("/prelogin/")) {
            if (_item.gameUrl.contains("/select/game/")) {
                // 13 is the length of "/select/game/", so the id is everything after it. For
                // example, ".../select/game/42" gives "42". It is then looked up through info.
                val gameID = _item.gameUrl.substring(_item.gameUrl.indexOf("/select/game/") + 13)
                this.info(gameID, null, null)
            } else {
                // 10 is the length of "/prelogin/", so the code is the text after that marker.
                var gameCode = _item.gameUrl.substring(_item.gameUrl.indexOf("/prelogin/") + 10)
                // Removes every "?" character. For example, "abc?" becomes "abc".
                if (gameCode.contains("?")) gameCode = gameCode.replace("?", "")
                this.infoByCode(gameCode, null, null)
            }
        } else {
            // Any other URL opens WebViewActivity directly, with no lookup and no title.
            val data = mutableMapOf<String, String>()
            data["url"] = _item.gameUrl
            getGoToActivityData("WebViewActivity", data)
        }
    }

    /**
     * 以遊戲 ID 取得遊戲資訊
     */
    override fun info(gameId: String, taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<MainModel>()
            .callGameInfoApi(gameId, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ game ->
                getGameInfoSuccess(game)
                disposable.dispose()
            }, { e ->
                if (e is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(e.baseResult, app))
                } else
                    showToastMsg(ToolUtil.splitToGetMsg(e.message.toString(), app))
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 當成功拿到遊戲資訊
     */
    private fun getGameInfoSuccess(_game: MainGame) {
        val data = mutableMapOf<String, String>()
        data["title"] = _game.gameName
        data["cTitle"] = _game.gameCName
        data["url"] = _game.gameUrl
        data["type"] = webViewType.visitorBrowser
        getGoToActivityData("WebViewActivity", data)
    }
    /**
     * 以遊戲代碼取得遊戲資訊
     */
    override fun infoByCode(gameCode: String, taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<MainModel>()
            .callGameInfoByCodeApi(gameCode, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ game ->
                getGameInfoSuccess(game)
                disposable.dispose()
            }, { e ->
                if (e is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(e.baseResult, app))
                } else
                    showToastMsg(ToolUtil.splitToGetMsg(e.message.toString(), app))
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 重新執行 API 任務
     */
    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        // The base class handles the task first. The request is then chosen by the "apiName" in
        // taskPa.
        super.runApiTaskAgain(taskJo, taskPa)

        // A null taskPa or a missing name gives "", which falls through to the log branch.
        val apiURI = taskPa?.optString("apiName") ?: ""
        when (apiURI) {
            "game/info" -> {
                // Passes an empty id together with the saved task objects. The same applies to
                // infoByCode below.
                info("", taskJo, taskPa)
            }
            "homepage/slobanner" -> {
                sloBanner(taskJo, taskPa)
            }
            "homepage/games" -> {
                games(taskJo, taskPa)
            }
            "game/infoByCode" -> {
                infoByCode("", taskJo, taskPa)
            }
            else -> Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
        }
    }
}

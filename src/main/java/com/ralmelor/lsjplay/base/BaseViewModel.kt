/*
 * A shared base ViewModel that sends one-shot UI events (toast, loading dialog, light hint,
 * logout, navigation, refresh state) through private MutableLiveData and public read-only LiveData
 * pairs, each of which the view resets by calling the matching "Complete" method. Subclasses must
 * call initModel before any API method, since every request goes through the lateinit model.
 * Member requests run as RxJava chains that subscribe on a new thread and deliver results on the
 * main thread. The model's two retry LiveData are observed forever, and runApiTaskAgain chooses
 * the deferred request by its apiName. onCleared disposes the subscriptions and detaches both
 * observers.
 */
package com.ralmelor.lsjplay.base

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralmelor.lsjplay.lightHint.LightHint
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class BaseViewModel(protected val app: Application) : ViewModel(), BaseContract.ViewModel {

    /**
     * Used as the Log tag in every log call here; subclasses can change it but outside code can
     * only read it.
     */
    var tag = "BasicViewModel" //log tag, 給繼承類別設置
        protected set

    /**
     * An empty string means no toast is pending; showToastMsg sets the text and
     * showToastMsgComplete clears it again.
     */
    private val toastMsgMLD: MutableLiveData<String> = MutableLiveData()
    val toastMsg: LiveData<String> = toastMsgMLD

    private val showLoadingDialogMLD: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadingDialog: LiveData<Boolean> = showLoadingDialogMLD

    /**
     * Null means no hint is pending; showLightHintComplete puts it back to null.
     */
    private val showLightHintMLD: MutableLiveData<LightHint?> = MutableLiveData()
    val showLightHint: LiveData<LightHint?> = showLightHintMLD

    private val needLogoutMLD: MutableLiveData<Boolean> = MutableLiveData()
    val needLogout: LiveData<Boolean> = needLogoutMLD

    private val updateUserInfoMLD: MutableLiveData<Boolean> = MutableLiveData()
    val updateUserInfo: LiveData<Boolean> = updateUserInfoMLD

    private val userHeadListCompleteMLD: MutableLiveData<Boolean> = MutableLiveData()
    val userHeadListComplete: LiveData<Boolean> = userHeadListCompleteMLD

    /**
     * Holds the navigation request map, with the target stored under the key "activityName"; null
     * means no navigation is pending.
     */
    private val goToOtherActivityMLD: MutableLiveData<Map<String, String>?> = MutableLiveData()
    val goToOtherActivity: LiveData<Map<String, String>?> = goToOtherActivityMLD

    private val isRefreshingMLD: MutableLiveData<Boolean> = MutableLiveData()
    val isRefreshing: LiveData<Boolean> = isRefreshingMLD

    private val isDynamicDUpdateMLD: MutableLiveData<Boolean> = MutableLiveData()
    val isDynamicDUpdate: LiveData<Boolean> = isDynamicDUpdateMLD


    //RxJava, 統一釋放資源
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Set only by initModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: BaseModel

    /**
     * Kept in a field so that the same observer instance can be passed to removeObserver in
     * onCleared.
     */
    private lateinit var needCallOneApiObserver: Observer<JSONObject?>

    private lateinit var needCallRefreshTokenObserver: Observer<JSONObject?>


    init {
        // setValue is used here, so LiveData requires this constructor to run on the main thread.
        initMutableLiveData()
    }


    /**
     * Gives every event stream its idle value, so an observer that attaches at once gets a defined
     * state and not an unset value.
     */
    private fun initMutableLiveData() {
        toastMsgMLD.value = ""
        showLoadingDialogMLD.value = false
        showLightHintMLD.value = null
        needLogoutMLD.value = false
        updateUserInfoMLD.value = false
        userHeadListCompleteMLD.value = false
        goToOtherActivityMLD.value = null
        isRefreshingMLD.value = false
        isDynamicDUpdateMLD.value = false
    }

    /**
     * 子類別建立時呼叫此方法初始化 Model = _model, 並監聽方法
     * @param _model Model 物件
     */
    protected fun initModel(_model: BaseModel) {
        model = _model

        //LiveData Observer 監聽需要呼叫 oneApi 方法, 並設置 Observer, 使用 observeForever, 所以記得在 onCleared() 移除 Observer
        needCallOneApiObserver = Observer { _jsonObject ->
            if (_jsonObject != null) {
                // optInt gives 0 when callTimes is absent, so the first retry passes 1; a stored
                // value of 2 becomes 3. A missing "parameters" object throws JSONException.
                val callTimes: Int = _jsonObject.getJSONObject("parameters").optInt("callTimes") + 1
                // When parameters carry a deferred task (both taskJo and taskPa), the request that
                // was interrupted is resumed.
                if (_jsonObject.getJSONObject("parameters").has("taskJo") && _jsonObject.getJSONObject("parameters").has("taskPa")) {
                    // A refreshToken entry passes the outer jsonObject and the parameters
                    // themselves; any other apiName passes the nested deferred task.
                    if (_jsonObject.getJSONObject("parameters").getString("apiName").compareTo("member/refreshToken") == 0) {
                        oneApi(callTimes, _jsonObject.getJSONObject("jsonObject"), _jsonObject.getJSONObject("parameters"))
                    } else {
                        oneApi(callTimes, _jsonObject.getJSONObject("parameters").getJSONObject("taskJo"), _jsonObject.getJSONObject("parameters").getJSONObject("taskPa"))
                    }
                } else {
                    // Without a deferred task, apiName "one/api/" means the plain app
                    // initialisation call, which takes no task arguments.
                    if (_jsonObject.getJSONObject("parameters").getString("apiName").compareTo("one/api/") == 0) {
                        oneApi(callTimes, null, null)
                    } else {
                        oneApi(callTimes, _jsonObject.getJSONObject("jsonObject"), _jsonObject.getJSONObject("parameters"))
                    }
                }
            }
        }

        //LiveData Observer 監聽需要刷新 Token 方法, 並設置 Observer, 使用 observeForever, 所以記得在 onCleared() 移除 Observer
        needCallRefreshTokenObserver = Observer { _jsonObject ->
            if (_jsonObject != null) {
                // Both "jsonObject" and "parameters" must be present, or getJSONObject throws.
                refreshToken(_jsonObject.getJSONObject("jsonObject"), _jsonObject.getJSONObject("parameters"))
            }
        }

        // Registration comes last because both observer fields must already be assigned before
        // they are attached.
        observerNeedCallOneApiMLD()
        observerNeedCallRefreshTokenMLD()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T : BaseModel> getModel(): T {
        // The cast is unchecked, so asking for the wrong subtype fails with ClassCastException
        // where the caller uses the result.
        return model as T
    }

    //LiveData 是觀察者模式, 數值持有者類別, 數值改變時會通知觀察者
    //使用 observeForever, 監聽不受生命週期的影響
    private fun observerNeedCallOneApiMLD() {
        // observeForever has no lifecycle owner, so the observer stays attached until it is
        // removed explicitly; it must also be called on the main thread.
        model.needCallOneApiMLD.observeForever(needCallOneApiObserver)
    }

    //移除 LiveData Observer
    private fun removeNeedCallOneApiMLDObserver() {
        model.needCallOneApiMLD.removeObserver(needCallOneApiObserver)
    }

    //LiveData 是觀察者模式, 數值持有者類別, 數值改變時會通知觀察者
    //使用 observeForever, 監聽不受生命週期的影響
    private fun observerNeedCallRefreshTokenMLD() {
        model.needCallRefreshTokenMLD.observeForever(needCallRefreshTokenObserver)
    }

    //移除 LiveData Observer
    private fun removeNeeCallRefreshTokenObserver() {
        model.needCallRefreshTokenMLD.removeObserver(needCallRefreshTokenObserver)
    }


    /**
     * 用於顯示 activity 提示訊息
     * @param _msg 提示訊息字串
     */
    open fun showToastMsg(_msg: String) {
        toastMsgMLD.value = _msg
    }

    /**
     * Clearing a toast also closes the loading dialog and ends the refresh indicator, so one call
     * returns the screen to idle.
     */
    fun showToastMsgComplete() {
        toastMsgMLD.value = ""
        dismissLoadingDialog()
        refreshingComplete()
    }

    /**
     * 用於顯示讀取提示框
     */
    fun showLoadingDialog() {
        showLoadingDialogMLD.value = true
    }

    fun dismissLoadingDialog() {
        showLoadingDialogMLD.value = false
    }

    /**
     * 用於顯示 activity 輕量提示
     * @param _lightHint 輕量提示物件
     */
    protected fun showLightHint(_lightHint: LightHint) {
        showLightHintMLD.value = _lightHint
    }

    fun showLightHintComplete() {
        showLightHintMLD.value = null
    }

    //登出用戶
    fun logoutUser() {
        needLogoutMLD.value = true
    }

    fun logoutUserComplete() {
        needLogoutMLD.value = false
    }

    fun updateUserInfo() {
        updateUserInfoMLD.value = true
    }

    fun updateUserInfoComplete() {
        updateUserInfoMLD.value = false
    }

    //取得用戶頭像列表Base64完成
    internal fun setUserHeadListComplete() {
        userHeadListCompleteMLD.value = true
    }

    fun loginComplete() {
        userHeadListCompleteMLD.value = false
    }

    /**
     * Writes "activityName" into the caller's own map, replacing any value already there; a null
     * map is replaced by a new map holding only that key.
     */
    fun getGoToActivityData(_activityName: String, _dataMap: MutableMap<String, String>?) {
        if (_dataMap != null) {
            _dataMap.put("activityName", _activityName)
            goToOtherActivityMLD.value = _dataMap
        } else {
            val map: MutableMap<String, String> = mutableMapOf<String, String>()
            map.put("activityName", _activityName)
            goToOtherActivityMLD.value = map
        }
    }

    fun goToOtherActivityComplete() {
        goToOtherActivityMLD.value = null
    }

    fun showRefreshing() {
        isRefreshingMLD.value = true
    }

    fun refreshingComplete() {
        isRefreshingMLD.value = false
    }

    //動態列表已更新
    private fun dynamicDIsUpdate() {
        isDynamicDUpdateMLD.value = true
    }

    //完成更新最新動態列表
    fun resetIsDynamicDUpdate() {
        isDynamicDUpdateMLD.value = false
    }



    //會員區 API
    //取得會員資訊
    override fun getInfo(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // The lateinit var lets the success lambda dispose the very subscription it belongs to; it
        // is also added to compositeDisposable so onCleared can stop it if it is still running.
        disposable = model.callMbrGetInfoApi(taskJo, taskPa)
            //指定事件發生在什麼執行緒
            .subscribeOn(Schedulers.newThread())
            //指定事件結果在什麼執行緒被觀察
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _response ->
                getAvatarBase64(AppObject.mUser.value!!.avatar)

                // Subclass hook; it is called right after the avatar download has started, not
                // after it has finished.
                getInfoComplete()
                disposable.dispose()
            }, {  //error
                // A BaseThrowable carries a server result that is turned into a message for the
                // current language; any other error's message text is split to get a message
                // instead.
                if (it is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                } else {
                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                }
            })

        //把 disposable 監控加入 CompositeDisposable 內, 釋放資源
        compositeDisposable.add(disposable)
    }

    /**
     * Empty by default; subclasses override it to react when member info has loaded.
     */
    open fun getInfoComplete() {}

    //取得會員頭像(用節約流量)
    private fun getAvatarBase64(_avatar: String) {
        // An empty avatar URL skips the network and sets the "js_error" marker right away.
        if (_avatar.isNotEmpty()) {  //網址存在
            //採用Kotlin協程
            var response = ""
            var result = ""
            //協程例外處理
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                Log.e(tag, "getAvatarBase64 exceptionHandler: $exception")
                // The handler may run on the IO thread, and LiveData.setValue must run on the main
                // thread, so the update is posted to the UI thread in that case.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {  //Android 主執行緒 (UI 執行緒)
                    PictureThreadUtils.runOnUiThread {
                        Log.e(tag, "取得會員資訊: 解析JS錯誤")
                        AppObject.mUser.value!!.avatarBase64MLD.value = "js_error"
                    }
                } else {
                    Log.e(tag, "取得會員資訊: 解析JS錯誤")
                    AppObject.mUser.value!!.avatarBase64MLD.value = "js_error"
                }
            }
            // Runs in viewModelScope, so clearing the ViewModel cancels it; the URL text is read
            // on IO, then parsing and the LiveData write switch to Main.
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                //在IO線程發起網絡呼叫
                response = URL(_avatar).readText() //取得內容

                //切回主執行緒更新資料
                withContext(Dispatchers.Main) {
                    Log.e(tag, "取得會員資訊: 解析JS成功")
                    // Takes the Base64 string out of the downloaded text, and the result goes to
                    // the user's avatar LiveData.
                    result = ToolUtil.splitToGetBase64String(response)

                    AppObject.mUser.value!!.avatarBase64MLD.value = result
                }
            }
        } else {
            AppObject.mUser.value!!.avatarBase64MLD.value = "js_error"
        }
    }

    //取得會員金幣資料
    override fun getCoinData(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // Same pattern as getInfo: new-thread subscription, main-thread delivery, self-disposal on
        // success and a toast on error.
        disposable = model.callMissionGetCoinDataApi(taskJo, taskPa)
            //指定事件發生在什麼執行緒
            .subscribeOn(Schedulers.newThread())
            //指定事件結果在什麼執行緒被觀察
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _response ->
                getCoinDataComplete()
                disposable.dispose()
            }, {  //error
                if (it is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                } else {
                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                }
            })

        //把 disposable 監控加入 CompositeDisposable 內, 釋放資源
        compositeDisposable.add(disposable)
    }

    /**
     * Empty by default; subclasses override it to react to loaded coin data.
     */
    open fun getCoinDataComplete() {}


    //取得會員頭像列表
    override fun avatarList(taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // On success the per-avatar downloads are started first and avatarListComplete is called
        // at once; the finish of the downloads is reported later through userHeadListComplete.
        disposable = model.callMbrAvatarListApi(taskJo, taskPa)
            //指定事件發生在什麼執行緒
            .subscribeOn(Schedulers.newThread())
            //指定事件結果在什麼執行緒被觀察
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _response ->
                getAvatarListBase64()
                avatarListComplete()
                disposable.dispose()
            }, {  //error
                if (it is BaseThrowable) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                } else {
                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                }
            })

        //把 disposable 監控加入 CompositeDisposable 內, 釋放資源
        compositeDisposable.add(disposable)
    }

    /**
     * Empty by default; it may fire before any avatar Base64 has been filled in.
     */
    open fun avatarListComplete() {}

    //取得會員頭像列表Base64
    private fun getAvatarListBase64() {
        // A countdown shared by all the lambdas below; each entry lowers it once on success, on
        // failure or for an empty title, always on the main thread. The one that reaches zero
        // signals completion. Example: 3 entries, one with an empty title, gives 2 at once and
        // then the two downloads bring it to 0. An empty list never signals.
        var count = AppObject.mUserHeadList.size
        if (count > 0) {
            // Each iteration captures its own i, so each coroutine writes to its own list entry.
            for (i in 0 until AppObject.mUserHeadList.size) {
                if (AppObject.mUserHeadList[i].title.isNotEmpty()) {  //網址存在
                    //採用Kotlin協程
                    var response = ""
                    var result = ""
                    //協程例外處理
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        Log.e(tag, "getAvatarListBase64 exceptionHandler: $exception")
                        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {  //Android 主執行緒 (UI 執行緒)
                            PictureThreadUtils.runOnUiThread {
                                Log.e(tag, "取得會員頭像列表: 解析JS錯誤, " + AppObject.mUserHeadList[i].id)
                                // A failed download marks the entry with the same "js_error"
                                // marker that an empty URL gets.
                                AppObject.mUserHeadList[i].base64 = "js_error"

                                count--
                                if (count == 0) {
                                    Log.e(tag, "取得會員頭像列表: 列表解析JS完成")
                                    setUserHeadListComplete()
                                }
                            }
                        } else {
                            Log.e(tag, "取得會員頭像列表: 解析JS錯誤, " + AppObject.mUserHeadList[i].id)
                            AppObject.mUserHeadList[i].base64 = "js_error"

                            count--
                            if (count == 0) {
                                Log.e(tag, "取得會員頭像列表: 列表解析JS完成")
                                setUserHeadListComplete()
                            }
                        }
                    }
                    // One coroutine per entry, so the downloads run at the same time and finish in
                    // any order; the countdown, not the loop order, decides completion.
                    viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                        //在IO線程發起網絡呼叫
                        response = URL(AppObject.mUserHeadList[i].title).readText() //取得內容

                        //切回主執行緒更新資料
                        withContext(Dispatchers.Main) {
                            result = ToolUtil.splitToGetBase64String(response)
                            AppObject.mUserHeadList[i].base64 = result

                            count--
                            if (count == 0) {
                                Log.e(tag, "取得會員頭像列表: 列表解析JS完成")
                                setUserHeadListComplete()
                            }
                        }
                    }
                } else {
                    AppObject.mUserHeadList[i].base64 = "js_error"

                    count--
                    if (count == 0) {
                        Log.e(tag, "取得會員頭像列表: 列表解析JS完成")
                        setUserHeadListComplete()
                    }
                }
            }
        }
    }

    //呼叫 APP 功能初始化 API
    override fun oneApi(count: Int, taskJo: JSONObject?, taskPa: JSONObject?) {
        // A null taskPa gives an empty name, logged as app initialisation; a taskPa without
        // "apiName" makes getString throw.
        val apiName: String = (taskPa?.getString("apiName") ?: "")

        // The flag lets only one such request run at a time: it is cleared before the request
        // starts, and a call that arrives meanwhile only logs and returns.
        if (AppObject.canCallOneApi) {
            //安全判斷, 只有為 true 的這裡才能執行
            AppObject.setCanCallOneApi(false)
            Log.e(tag, apiName.ifEmpty { "APP初始化" } + " 執行獲取動態鬥man")

            //發起 APP 功能初始化 API 網路請求, 來獲取最新動態內容
            lateinit var disposable: Disposable
            // count carries the retry number worked out in the observer, so the model can see how
            // many times this call has been made.
            disposable = model.callOneApi(count, taskJo, taskPa)
                //指定事件發生在什麼執行緒
                .subscribeOn(Schedulers.newThread())
                //指定事件結果在什麼執行緒被觀察
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _response ->
                    runApiTaskAgain(_response.getJSONObject("taskJo"), _response.getJSONObject("taskPa"))
                    disposable.dispose()
                }, {  //error
                    if (it is BaseThrowable) {
                        showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                    } else {
                        showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                    }
                })
            //把 disposable 監控加入 CompositeDisposable 內, 釋放資源
            compositeDisposable.add(disposable)
        } else {
            //安全判斷, 為 false 已在執行中
            Log.e(tag, "獲取動態鬥man已在執行中, " + apiName.ifEmpty { "APP初始化" } + " 無法執行")
        }
    }

    //刷新 Token
    override fun refreshToken(taskJo: JSONObject, taskPa: JSONObject) {
        lateinit var disposable: Disposable
        // On success the interrupted request is resumed through runApiTaskAgain; on any error the
        // refresh token is treated as invalid and the user is logged out.
        disposable = model.callMbrRefreshTokenApi(taskJo, taskPa)
            //指定事件發生在什麼執行緒
            .subscribeOn(Schedulers.newThread())
            //指定事件結果在什麼執行緒被觀察
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _response ->
                runApiTaskAgain(_response.getJSONObject("taskJo"), _response.getJSONObject("taskPa"))
                disposable.dispose()
            }, {  //error
                //Refresh Token 失效, 登出用戶
                logoutUser()
            })

        //把 disposable 監控加入 CompositeDisposable 內, 釋放資源
        compositeDisposable.add(disposable)
    }


    /**
     * API 請求完成後, 繼續執行原本應該執行的 API 請求
     * @param taskJo taskJo
     * @param taskPa taskPa
     */
    open fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        // Dispatches on apiName; for example {"apiName":"member/getInfo"} calls getInfo(taskJo,
        // taskPa). A null or unknown name falls to the log branch, and refreshToken needs both
        // arguments to be non-null.
        when (taskPa?.optString("apiName") ?: "") {
            //會員區 API
            "member/refreshToken" -> {
                refreshToken(taskJo!!, taskPa!!)
            }
            "member/getInfo" -> {
                getInfo(taskJo, taskPa)
            }
            "member/avatarlist" -> {
                avatarList(taskJo, taskPa)
            }
            "mission/getCoinData" -> {
                getCoinData(taskJo, taskPa)
            }
            //APP 功能初始化 API
            "one/api/" -> {
                dynamicDIsUpdate()
            }
            else -> {
                // Subclasses can override this open method to handle their own API names.
                Log.e(tag, "BaseViewModel runApiTaskAgain 無法判斷 apiName, 由繼承 ViewModel 處理")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears every RxJava subscription, then detaches both forever-observers; they capture
        // this ViewModel, so leaving them attached to the model's LiveData would keep it in
        // memory.
        Log.e(tag, "ViewModel onCleared()")

        //清掃 RxJava 訂閱, 釋放資源
        compositeDisposable.dispose()


        //移除 Observer
        removeNeedCallOneApiMLDObserver()  //呼叫 APP 功能初始化 API
        removeNeeCallRefreshTokenObserver()  //刷新 Token API
    }
}

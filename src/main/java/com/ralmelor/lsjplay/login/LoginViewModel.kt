/*
 * Drives the login screen: LiveData switches between the login and register views, raises a
 * one-shot flag for checking the account, and holds the Base64 background image. On construction
 * the model returns a URL, which is read on an IO coroutine and split into Base64 on the main
 * thread. Login and register each run their model call on a new thread and observe on the main
 * thread. On success they start getInfo, and the completion callbacks chain getCoinData, then
 * avatarList. Errors become toasts, and runApiTaskAgain re-dispatches a call by its apiName.
 */
package com.ralmelor.lsjplay.login

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.webView.WebViewType
import com.luck.picture.lib.thread.PictureThreadUtils
import com.tds.tapdb.sdk.TapDB
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class LoginViewModel(app: Application) :
    BaseViewModel(app), LoginContract.ViewModel {

    private var webViewType: WebViewType = WebViewType()

    /** 登入背景圖片的 Base64 String */
    val loginBgMLD = MutableLiveData<String>()

    /** 切換 登入/註冊 View */
    val showLoginView: LiveData<Boolean>
        get() = mShowLoginView
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this field
     * already exists when init sets its value.
     */
    private val mShowLoginView: MutableLiveData<Boolean> = MutableLiveData()

    /** 送出登入/註冊時，需判斷帳號 */
    val getCheckData: LiveData<Boolean>
        get() = mGetCheckData
    /**
     * onCheckBtnClick sets this to true and getCheckDataComplete sets it back to false, so a true
     * value is a one-shot request until it is acknowledged.
     */
    private val mGetCheckData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The model is set first because getLoginBackground reads it through getModel; the initial
     * state is an empty image, the login view, and the check flag off.
     */
    init {
        tag = "LoginViewModel"
        initModel(LoginModel())
        initMutableLiveData()
        getLoginBackground(null, null)
    }

    private fun initMutableLiveData() {
        loginBgMLD.value = ""
        mShowLoginView.value = true
        mGetCheckData.value = false
    }

    fun onShowRegisterBtnClick() {
        mShowLoginView.value = false
    }

    fun onShowLoginBtnClick() {
        mShowLoginView.value = true
    }

    fun onForgetPwdBtnClick() {
        getGoToActivityData("ForgetPwdActivity",null)
    }

    fun onCheckServicePolicyBtnClick() {
        // titleId carries the resource id number as text, not the resolved string, and url appends
        // the servicePolicy path to AppObject.dynamicD.
        val data = linkedMapOf(
            "titleId" to R.string.service_policy.toString(),
            "url" to AppObject.dynamicD + "servicePolicy?app=1",
            "type" to webViewType.visitorNormal
        )
        getGoToActivityData("WebViewActivity",data)
    }

    fun onCheckBtnClick() {
        mGetCheckData.value = true
    }

    fun getCheckDataComplete() {
        mGetCheckData.value = false
    }

    /** 背景圖轉成 Base64 */
    override fun getLoginBackground(taskJo: JSONObject?, taskPa: JSONObject?){
        // lateinit lets the success lambda dispose of the subscription it belongs to; only the
        // success path disposes of it here, and it is also added to compositeDisposable.
        lateinit var disposable: Disposable
        disposable = getModel<LoginModel>().callPicGetLoginBackgroundApi(taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getLoginBackgroundBase64(it)
                    disposable.dispose()
                },
                {
                    // A BaseThrowable is turned into a message from its baseResult; any other
                    // error uses its message, which becomes the text "null" when absent.
                    when(it){
                        is BaseThrowable -> {
                            showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                        }
                        else -> {
                            showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                    }
                })
        compositeDisposable.add(disposable)
    }

    /** 背景圖轉成 Base64 */
    private fun getLoginBackgroundBase64(_data: String) {
        // Fetch failures are only logged, so loginBgMLD keeps its last value, which is "" on first
        // load; off the main thread the log is posted to the UI thread.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Log.e(tag, "getLoginBackgroundBase64 exceptionHandler: $throwable")
            if (Thread.currentThread() != Looper.getMainLooper().thread){
                PictureThreadUtils.runOnUiThread(Runnable {
                    Log.e(tag, "登入背景圖: 解析JS錯誤")
                })
            } else {
                Log.e(tag, "登入背景圖: 解析JS錯誤")
            }
        }
        viewModelScope.launch(exceptionHandler + Dispatchers.IO){
            // The whole body at _data is read as text, a blocking call, hence Dispatchers.IO.
            val response = URL(_data).readText()
            // LiveData.value must be set on the main thread, so the Base64 split is stored after
            // switching.
            withContext(Dispatchers.Main){
                Log.e(tag, "登入背景圖: 解析JS成功")
                loginBgMLD.value = ToolUtil.splitToGetBase64String(response)
            }
        }
    }

    override fun login(email: String, pwd: String, taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        disposable = getModel<LoginModel>().callMbrLoginApi(email, pwd, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This starts the info chain: getInfoComplete calls getCoinData, whose
                    // completion calls avatarList, and avatarListComplete ends it.
                    getInfo(null, null)
                    disposable.dispose()
                },
                {
                    when(it){
                        is BaseThrowable -> {
                            showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                        }
                        else -> {
                            showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                    }
                })
        compositeDisposable.add(disposable)
    }

    override fun register(email: String, pwd: String, taskJo: JSONObject?, taskPa: JSONObject?) {
        lateinit var disposable: Disposable
        // This uses the same subscribe, dispose and error handling as login; only the model call
        // differs.
        disposable = getModel<LoginModel>().callMbrRegisterApi(email, pwd, taskJo, taskPa)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getInfo(null, null)
                    disposable.dispose()
                },
                {
                    when(it){
                        is BaseThrowable -> {
                            showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                        }
                        else -> {
                            showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                        }
                    }
                })
        compositeDisposable.add(disposable)
    }

    override fun getInfoComplete() {
        getCoinData(null, null)
    }

    override fun getCoinDataComplete() {
        avatarList(null, null)
    }

    override fun avatarListComplete() {
    }

    /**
     * The TapDB user is set before navigating to MainActivity; the toast text is "id:" followed by
     * the numeric resource id.
     */
    fun loginSuccess(){
        setTapDBUser()
        getGoToActivityData("MainActivity",null)
        showToastMsg("id:${R.string.login_success}")
    }

    /** TapDB */
    private fun setTapDBUser(){
        // AppObject.mUser must hold a value or !! throws, and an empty userId skips TapDB.
        if (AppObject.mUser.value!!.userId.isNotEmpty()) {
            TapDB.setUser(AppObject.mUser.value!!.userId)
            Log.e(tag, "TabDB.setUser success")
        }
    }

    /** 重打 Api */
    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        // The base handling runs first; a null taskPa or a missing apiName gives "", which falls
        // through to the log.
        super.runApiTaskAgain(taskJo, taskPa)
        when(taskPa?.optString("apiName") ?: ""){
            "picture/getLoginBackground" -> {
                getLoginBackground(taskJo, taskPa)
            }
            "member/login" -> {
                // The credentials are passed empty, so the retried call gets only what taskJo and
                // taskPa carry.
                login("","", taskJo, taskPa)
            }
            "member/register" -> {
                register("","", taskJo, taskPa)
            }
            else -> {
                Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
            }
        }
    }

}

/*
 * Holds the forget-password screen's state and runs the reset request. The button handlers raise
 * the back and reset LiveData flags, which ForgetPwdActivity observes and clears through the
 * matching Complete methods. The unable-login handler asks for navigation to
 * CustomerServiceActivity. forgetPassword subscribes to ForgetPwdModel's call on a new thread and
 * handles the result on the main thread. A success dismisses the loading dialog and shows a hint,
 * and an error becomes a toast. runApiTaskAgain sends the call again with the stored task objects
 * when the base class requests a retry for that apiName.
 */
package com.ralmelor.lsjplay.forgetPwd

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.lightHint.LightHint
import com.ralmelor.lsjplay.manager.ToolUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

class ForgetPwdViewModel(app: Application) : BaseViewModel(app),
    ForgetPwdContract.ViewModel {
    private val mNeedGoBack = MutableLiveData<Boolean>()
    private val mGetResetData = MutableLiveData<Boolean>()

    init {
        tag = "ForgetPwdViewModel"
        initModel(ForgetPwdModel())
        // Both flags start false, so the first delivery to the activity's observers triggers
        // nothing.
        initMutableLiveData()
    }

    fun getNeedGoBack(): LiveData<Boolean> {
        return mNeedGoBack
    }

    fun getGetResetData(): LiveData<Boolean> {
        return mGetResetData
    }

    private fun initMutableLiveData() {
        mNeedGoBack.value = false
        mGetResetData.value = false
    }

    fun onBackBtnClick() {
        mNeedGoBack.value = true
    }

    fun goBackComplete() {
        mNeedGoBack.value = false
    }

    fun onResetBtnClick() {
        mGetResetData.value = true
    }

    fun getResetDataComplete() {
        mGetResetData.value = false
    }

    fun onUnableLoginClick() {
        getGoToActivityData(
            _activityName = "CustomerServiceActivity",
            _dataMap = null
        )
    }

    override fun forgetPassword(email: String, taskJo: JSONObject?, taskPa: JSONObject?) {
        // Declared lateinit so the success lambda can refer to the subscription it belongs to. Its
        // result is posted to the main thread, so it runs only after this assignment finishes when
        // forgetPassword is called from the main thread.
        lateinit var disposable: Disposable
        disposable = getModel<ForgetPwdModel>().callMbrForgetPasswordApi(
            _email = email,
            _taskJo = taskJo,
            _taskPa = taskPa
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    forgetPasswordSuccess()
                    disposable.dispose()
                }
            )
            { throwable ->
                if ((throwable is BaseThrowable)) {
                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(_baseResult = throwable.baseResult, _app = app))
                } else {
                    showToastMsg(ToolUtil.splitToGetMsg(throwable.message.toString(), app))
                }
            }
        // Also tracked in compositeDisposable, so the subscription can be disposed together with
        // the view model's other work even if no success arrives.
        compositeDisposable.add(disposable)
    }

    private fun forgetPasswordSuccess() {
        dismissLoadingDialog()
        setLightHintDialog()
    }

    private fun setLightHintDialog() {
        showLightHint(_lightHint = LightHint(
            title = R.string.forget_pwd_hint_title.toString(),
            desc = R.string.forget_pwd_hint_desc.toString(),
            needFunc = true))
    }

    @Throws(JSONException::class)
    override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?) {
        super.runApiTaskAgain(taskJo, taskPa)
        // A null taskPa or a missing apiName becomes "" and falls to the else branch.
        when (taskPa?.optString("apiName")?: "") {
            "member/forgetPassword" -> {
                // The stored taskJo is sent unchanged when it is non-null, so the empty e-mail is
                // used only if taskJo is null.
                forgetPassword("", taskJo, taskPa)
            }
            else -> {
                Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
            }
        }
    }
}

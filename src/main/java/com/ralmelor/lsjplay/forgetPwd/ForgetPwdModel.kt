/*
 * Sends the forget-password request and wraps its outcome in an RxJava Observable.
 * callMbrForgetPasswordApi builds the request JSON and task parameters, or reuses ones passed in
 * for a retry, and creates the Retrofit call. PostController runs that call only when the
 * Observable is subscribed. A success emits one empty string. A failure either errors with a
 * BaseThrowable or completes with no item, as setPostCallbackFailure decides.
 */
package com.ralmelor.lsjplay.forgetPwd

import android.util.Log

import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class ForgetPwdModel : BaseModel() {
    init {
        tag = "ForgetPwdModel"
    }

    /**
     * Each put binds to the new JSONObject, not to the elvis result. A non-null taskJo or taskPa
     * is used as is, and the e-mail or apiName is not added to it.
     */
    fun callMbrForgetPasswordApi(_email: String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {
        // 建立 api input or taskJo
        val taskJo = _taskJo?: JSONObject()
            .put("register_email", _email)

        // 建立 taskPa
        val taskPa = _taskPa?: JSONObject()
            .put("apiName", "member/forgetPassword") //Api name

        val observable = RetrofitDApi.memberService.memberForgetPassword(
            //寫死
            taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )
        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        // Nothing is sent until subscription, because connect() runs inside the create block.
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // The response body is ignored; subscribers only need to know that the call
                    // succeeded.
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {
                    if (setPostCallbackFailure(_baseResult = baseResult, _jsonObject = taskJo, _parameters = taskPa)) {
                        emitter.onError(BaseThrowable(baseResult))
                    }
                    else {
                        // Completing without onNext means the subscriber's success callback never
                        // runs for this failure.
                        emitter.onComplete() //不給下一步
                    }
                }
            }).connect()
        }
    }
}

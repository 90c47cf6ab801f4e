/*
 * Wraps three member and picture API POST calls as RxJava Observables of String. Each method
 * builds a JSON request body, unless the caller supplies one, plus a task-parameter object that
 * holds the apiName. It prepares the Retrofit call, then returns an Observable whose subscribe
 * block builds a PostController and connects it. The success callback turns the response JSON into
 * onNext, onComplete or onError. On failure, the inherited setPostCallbackFailure decides between
 * onError, carrying a BaseThrowable, and a quiet onComplete. All three methods share the inherited
 * tag for logging.
 */
package com.ralmelor.lsjplay.login

import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginModel : BaseModel() {

    /**
     * The tag is set here so that log lines and setPostCallbackFailure calls from this model carry
     * its own name.
     */
    init {
        tag = "LoginModel"
    }

    /**執行 LoginModel.callPicGetLoginBackgroundApi*/
    fun callPicGetLoginBackgroundApi(
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String> {

        // No fields are needed for the background request, so an empty JSON object is sent as the
        // body.
        val taskJo = _taskJo ?: JSONObject()

        // The apiName is read with getString when logging, so a caller-supplied taskPa must
        // contain it, or a JSONException is thrown.
        val taskPa = _taskPa
            ?: JSONObject().put("apiName", "picture/getLoginBackground")

        // The Retrofit observable is created now, but PostController is only built and connected
        // inside Observable.create, that is, once a subscriber attaches.
        val observable = RetrofitDApi.pictureService.pictureGetLoginBackground(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create {

            PostController(
                taskJo,
                taskPa,
                observable,
                object : PostCallback {
                    override fun onSuccess(joResponse: JSONObject) {
                        // A missing "data" key yields an empty string, which takes the else
                        // branch, so the subscriber sees completion with no item.
                        val bgUrl = joResponse.optString("data") ?: ""
                        if (bgUrl.isNotEmpty()) {
                            it.onNext(bgUrl)
                        } else {
                            Log.e(tag, "無登入頁背景圖")
                            it.onComplete()
                        }
                    }

                    override fun onFailure(baseResult: BaseResult) {
                        // A true result escalates the failure to the subscriber as an error; a
                        // false result ends the stream with no item and no error.
                        if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                            it.onError(BaseThrowable(baseResult))
                        } else {
                            it.onComplete()
                        }
                    }
                }).connect()
        }
    }

    /**執行 LoginModel.callMbrLoginApi*/
    fun callMbrLoginApi(
        _email: String, _pwd: String,
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String> {

        // Because the chained puts bind to the new JSONObject, a non-null _taskJo is used as is,
        // and _email and _pwd are then ignored. A null IP address is stored as an empty string.
        val taskJo = _taskJo ?: JSONObject()
            .put("user_email", _email)
            .put("user_pw", _pwd)
            .put("user_IP", ToolUtil.getIpAddress() ?: "")

        val taskPa = _taskPa
            ?: JSONObject().put("apiName", "member/login")

        val observable = RetrofitDApi.memberService.memberLogin(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create {

            PostController(
                taskJo,
                taskPa,
                observable,
                object : PostCallback {
                    override fun onSuccess(joResponse: JSONObject) {
                        // A successful login must contain "user_info" with a non-empty "token";
                        // either one missing becomes an error, not completion.
                        val userInfo = joResponse.optJSONObject("user_info")
                        if (userInfo != null) {
                            val token = userInfo.optString("token") ?: ""
                            if (token.isNotEmpty()) {
                                // The token is saved before the empty-string item is emitted, so
                                // subscribers reacting to onNext can already read the stored
                                // token.
                                ToolUtil.saveTokenToSP(token)
                                it.onNext("")
                            } else {
                                Log.e(tag, "獲取 token 錯誤")
                                // The error message carries the string resource id after an "id:"
                                // prefix, not the localized text, so whoever handles it must
                                // resolve the id.
                                it.onError(Throwable("id:${R.string.error_login}"))
                            }
                        } else {
                            Log.e(tag, "獲取 user_info 錯誤")
                            it.onError(Throwable("id:${R.string.error_login}"))
                        }
                    }

                    override fun onFailure(baseResult: BaseResult) {
                        if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                            it.onError(BaseThrowable(baseResult))
                        } else {
                            it.onComplete()
                        }
                    }
                }).connect()
        }
    }

    /**執行 LoginModel.callMbrRegisterApi*/
    fun callMbrRegisterApi(
        _email: String, _pwd: String,
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String> {

        // Same body rule as login: a caller-supplied taskJo replaces the email, password and IP
        // fields entirely.
        val taskJo = _taskJo ?: JSONObject()
            .put("user_email", _email)
            .put("user_pw", _pwd)
            .put("user_IP", ToolUtil.getIpAddress() ?: "")

        val taskPa = _taskPa
            ?: JSONObject().put("apiName", "member/register")

        val observable = RetrofitDApi.memberService.memberRegister(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create {

            PostController(
                taskJo,
                taskPa,
                observable,
                object : PostCallback {
                    override fun onSuccess(joResponse: JSONObject) {
                        // Unlike login, registration reads "token" directly from the top level of
                        // the response instead of from "user_info".
                        val token = joResponse.optString("token") ?: ""
                        if (token.isNotEmpty()) {
                            ToolUtil.saveTokenToSP(token)
                            it.onNext("")
                        } else {
                            Log.e(tag, "獲取 token 錯誤")
                            it.onError(Throwable("id:${R.string.error_login}"))
                        }
                    }

                    override fun onFailure(baseResult: BaseResult) {
                        if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                            it.onError(BaseThrowable(baseResult))
                        } else {
                            it.onComplete()
                        }
                    }
                }).connect()
        }
    }
}

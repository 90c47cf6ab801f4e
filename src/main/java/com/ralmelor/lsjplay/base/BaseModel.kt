/*
 * Wraps the app's JSON POST calls in RxJava Observables and writes each successful response into
 * the shared state held by AppObject. Every call builds a request body (taskJo) and a parameter
 * object (taskPa) and hands both, with the Retrofit observable, to PostController. PostController
 * then reports back through onSuccess or onFailure. When a failure can be recovered from,
 * setPostCallbackFailure posts the task into needCallRefreshTokenMLD or needCallOneApiMLD, and the
 * stream completes rather than fails. The callOneApi and callMbrRefreshTokenApi chains later hand
 * the task back through onNext so it can be retried. All LiveData writes use setValue, so these
 * callbacks must run on the main thread.
 */
package com.ralmelor.lsjplay.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.retrofit.MD5Encrypt
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi
import com.ralmelor.lsjplay.retrofit.RetrofitFApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

abstract class BaseModel {
    /**
     * Subclasses can replace this log tag, but outside code can only read it.
     */
    var tag = "BaseModel"
        protected set
    /**
     * Holds a pending oneApi request as {"jsonObject", "parameters"}, or null once it has been
     * handled.
     */
    var needCallOneApiMLD: MutableLiveData<JSONObject> = MutableLiveData()
    /**
     * Holds a pending refreshToken request as {"jsonObject", "parameters"}, or null once it has
     * been handled.
     */
    var needCallRefreshTokenMLD: MutableLiveData<JSONObject> = MutableLiveData()

    /**
     * Each fetch returns a cold Observable: PostController is only built and connected when
     * someone subscribes. A null taskJo or taskPa is replaced with a default built from the stored
     * token and the API name.
     */
    fun callMbrGetInfoApi(
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String?> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "member/getInfo")
        val observable = RetrofitDApi.memberService.memberGetInfo(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")
        // The stream emits an empty string on success, so subscribers get a signal but no data. It
        // calls onComplete instead of onError when the failure was queued for a token refresh or a
        // oneApi retry.
        return Observable.create { emitter: ObservableEmitter<String?> ->
            PostController(taskJo, taskPa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val userInfo = joResponse.optJSONObject("user_info")
                    if (userInfo != null) {
                        // AppObject.mUser must already hold a user; if it is null, the !! throws
                        // inside the callback.
                        AppObject.mUser.getValue()!!.let {
                            it.avatar = userInfo.optString("avatar") ?: ""
                            // A user_type of 0 maps to the general-user label; any other value,
                            // including a missing key read as 0, maps to the independent-developer
                            // label.
                            it.userTypeMLD.setValue(
                                if (userInfo.optInt("user_type") == 0) R.string.user_type_general_user
                                else R.string.user_type_independent_developer)
                            it.userId = userInfo.optString("userId") ?: ""
                            it.nicknameMLD.setValue(userInfo.optString("nickname") ?: "")
                            it.payPointMLD.setValue(userInfo.optInt("pay_point"))
                            it.freePointMLD.setValue(userInfo.optInt("free_point"))
                            it.authEmailMLD.setValue(userInfo.optString("auth_email") ?: "")
                            emitter.onNext("")
                        }
                    } else {
                        Log.e(tag, "獲取 user_info 錯誤")
                        // The error message carries the string resource id after "id:", so the
                        // subscriber can look up the text.
                        emitter.onError(Throwable("id:${R.string.data_read_error}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    // A true result means nothing was queued, so the stream errors. A false result
                    // means a refresh or a oneApi call was posted, so the stream completes
                    // quietly.
                    if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }
    }

    /**
     * Same flow as callMbrGetInfoApi, but the response's data object is written into
     * AppObject.mUserCoin.
     */
    fun callMissionGetCoinDataApi(
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String?> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getCoinData")
        val observable = RetrofitDApi.missionService.missionGetCoinData(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")
        return Observable.create { emitter: ObservableEmitter<String?> ->
            PostController(taskJo, taskPa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val data = joResponse.optJSONObject("data")
                    if (data != null) {
                        AppObject.mUserCoin.getValue()!!.let {
                            // The integer fields are turned into strings before they go into the
                            // LiveData; a missing coin value becomes "0".
                            it.coinMLD.setValue( data.optInt("coin").toString() )
                            it.expiredTime = data.optString("expired_time") ?: ""
                            it.expiredDateMLD.setValue( data.optString("expired_date") ?: "" )
                            it.expiredCoinMLD.setValue( data.optInt("expired_coin").toString() )
                            emitter.onNext("")
                        }
                    } else {
                        Log.e(tag, "獲取 data 錯誤")
                        emitter.onError(Throwable("id:${R.string.data_read_error}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }
    }

    /**
     * Unlike the two fetches above, the default request body here is an empty object with no
     * token.
     */
    fun callMbrAvatarListApi(
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<String?> {
        val taskJo = _taskJo ?: JSONObject()
        val taskPa = _taskPa ?: JSONObject().put("apiName", "member/avatarlist")
        val observable = RetrofitDApi.memberService.memberAvatarList(
            taskJo.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")
        return Observable.create { emitter: ObservableEmitter<String?> ->
            PostController(taskJo, taskPa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val array = joResponse.optJSONArray("data")
                    if (array != null) {
                        // The list is cleared before it is refilled, so an empty data array leaves
                        // it empty. An error from a later cast leaves it partly filled.
                        AppObject.mUserHeadList.clear()
                        for (i in 0 until array.length()) {
                            // Each array item must be a JSON object, or the cast throws.
                            val avatarJo = array.get(i) as JSONObject
                            AppObject.mUserHeadList.add(
                                Choose().apply {
                                    id = avatarJo.optInt("avatar_no").toString()
                                    title = avatarJo.optString("img") ?: ""
                                    // An avatar is marked chosen when its img string equals the
                                    // current user's avatar exactly; mUser must not be null here.
                                    isChoose = AppObject.mUser.getValue()?.avatar!!.compareTo(title) == 0
                                }
                            )
                        }
                        emitter.onNext("")
                    } else {
                        Log.e(tag, "獲取 data 錯誤")
                        emitter.onError(Throwable("id:${R.string.data_read_error}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    if (setPostCallbackFailure(baseResult, taskJo, taskPa)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }
    }

    /**
     * 獲取動態斗man
     */
    fun callOneApi(_callTimes: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<JSONObject> {
        // Signs the current time: whois is the MD5 of the timestamp joined with
        // AppObject.foreverK, and both are sent so the server can check them.
        val curTimestamp = ToolUtil.getCurrentTaiwanTime()
        val whois = MD5Encrypt.multiMD5(curTimestamp + AppObject.foreverK, 1)
        val jsonObject = JSONObject()
            .put("t", curTimestamp)
            .put("whois", whois)
        // In org.json, putting a null value removes the key. So when callOneApi gets no task,
        // parameters hold no "taskJo" or "taskPa", and callOneApiSuccess takes its last branch.
        val parameters = JSONObject().put("apiName", "one/api/").put("callTimes", _callTimes)
            .put("taskJo", _taskJo)
            .put("taskPa", _taskPa)

        val observable = RetrofitFApi.otherService.oneApi(
            jsonObject.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call " + parameters.getString("apiName") + " Api")
        Log.e(tag, "callTimes: " + parameters.getString("callTimes"))
        return Observable.create { emitter: ObservableEmitter<JSONObject> ->
            PostController(jsonObject, parameters, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) { //dynamicD API
                    val dynamicD = joResponse.optString("domain") ?: ""
                    // An empty or missing domain counts as a failure and goes into the same retry
                    // path as a network failure.
                    if (dynamicD.length > 0) {
                        AppObject.dynamicD = dynamicD
                        // The new dynamicD is stored before RetrofitDApi is rebuilt, so later
                        // D-API calls go to the returned domain.
                        RetrofitDApi.updateRetrofitDApi()
                        callOneApiSuccess(jsonObject, parameters, emitter)
                    } else {
                        Log.e(tag, "獲取動態斗man失敗: 無參數或為空字串")
                        callOneApiFail(jsonObject, parameters, emitter)
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    Log.e(tag, "獲取動態斗man失敗: " + baseResult.message)
                    callOneApiFail(jsonObject, parameters, emitter)
                }
            }).connect()
        }
    }

    /**
     * Re-opens oneApi calls, then sends the task that was waiting on oneApi back to the caller.
     * After that it clears needCallOneApiMLD.
     */
    internal fun callOneApiSuccess(
        _jsonObject: JSONObject,
        _parameters: JSONObject,
        _emitter: ObservableEmitter<JSONObject>
    ) {
        Log.e(tag, "call oneApi success, keep going!")
        AppObject.setCanCallOneApi(true)
        if (_parameters.has("taskJo") && _parameters.has("taskPa")) {
            // This case is a oneApi call started by a 999 from refreshToken. Its taskPa holds the
            // refresh parameters, whose own taskJo and taskPa are the task to resume. The refresh
            // is queued again, and this stream completes.
            if (_parameters.getJSONObject("taskPa").getString("apiName")
                    .compareTo("member/refreshToken") == 0
            ) {
                _emitter.onComplete()
                val taskJo = _parameters.getJSONObject("taskPa").getJSONObject("taskJo")
                val taskPa = _parameters.getJSONObject("taskPa").getJSONObject("taskPa")

                setNeedCallRefreshTokenMLD(taskJo, taskPa)
            } else {
                // The queued task is emitted as {"taskJo", "taskPa"} for the subscriber to run
                // again.
                _emitter.onNext(
                    JSONObject()
                        .put("taskJo", _parameters.optJSONObject("taskJo"))
                        .put("taskPa", _parameters.optJSONObject("taskPa"))
                )
            }
        } else {
            // With no queued task, the oneApi request and its parameters are themselves emitted.
            _emitter.onNext(
                JSONObject().put("taskJo", _jsonObject).put("taskPa", _parameters)
            )
        }

        needCallOneApiMLD.setValue(null)
    }

    /**
     * Retries are counted by callTimes. With callTimes 0 or 1 the stream completes and the request
     * is queued again in needCallOneApiMLD. From 2 upward it fails with domain_get_error.
     */
    internal fun callOneApiFail(
        _jsonObject: JSONObject,
        _parameters: JSONObject,
        _emitter: ObservableEmitter<JSONObject>
    ) {
        Log.e(tag, "call oneApi fail!")
        AppObject.setCanCallOneApi(true)
        if (_parameters.optInt("callTimes") < 2) {
            _emitter.onComplete()

            // A create emitter reports itself as disposed after onComplete, so this check holds
            // once the completion above has gone through.
            if (_emitter.isDisposed()) {
                setNeedCallOneApiMLD(_jsonObject, _parameters)
            }
        } else {
            Log.e(tag, "獲取動態斗man失敗, 已達呼叫次數2次")

            _emitter.onError(Throwable("id:${R.string.domain_get_error}"))
            needCallOneApiMLD.setValue(null)
        }
    }

    /**
     * Setting null first means observers see a change even when the new payload matches the
     * previous one.
     */
    private fun setNeedCallOneApiMLD(_jsonObject: JSONObject, _parameters: JSONObject) {
        needCallOneApiMLD.setValue(null)
        needCallOneApiMLD.setValue(
            JSONObject().put("jsonObject", _jsonObject).put("parameters", _parameters)
        )
    }

    /**
     * 刷新 token
     */
    fun callMbrRefreshTokenApi(
        _taskJo: JSONObject,
        _taskPa: JSONObject
    ): Observable<JSONObject> {
        // The sign field is the MD5 of the stored token joined with a fixed salt. isAPP is sent as
        // 1.
        val jsonObject = JSONObject()
            .put("token", ToolUtil.getTokenFromSP())
            .put(
                "sign",
                MD5Encrypt.multiMD5(ToolUtil.getTokenFromSP() + "SIGN_SALT_PLACEHOLDER", 1)
            )
            .put("isAPP", 1)
        // The task that caused the refresh travels inside parameters, so it can be emitted again
        // once the token is renewed.
        val parameters = JSONObject().put("apiName", "member/refreshToken").put("taskJo", _taskJo)
            .put("taskPa", _taskPa)

        val observable = RetrofitDApi.memberService.memberRefreshToken(
            jsonObject.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        Log.e(tag, "call " + parameters.getString("apiName") + " Api")
        return Observable.create { emitter: ObservableEmitter<JSONObject> ->
            PostController(jsonObject, parameters, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    callRefreshTokenSuccess(jsonObject, parameters, emitter)
                }

                override fun onFailure(baseResult: BaseResult) {
                    // A 999 from refreshToken that setPostCallbackFailure turns into a oneApi call
                    // completes this stream. Any other failure ends the refresh with an error.
                    if (baseResult.code == 999 && !setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onComplete()
                    } else {
                        callRefreshTokenFail(emitter)
                    }
                }
            }).connect()
        }
    }

    /**
     * Emits the waiting task so the subscriber can run it again with the new token, then clears
     * the pending refresh.
     */
    internal fun callRefreshTokenSuccess(
        _jsonObject: JSONObject,
        _parameters: JSONObject,
        _emitter: ObservableEmitter<JSONObject>
    ) {
        Log.e(tag, "call refreshToken success, keep going!")
        _emitter.onNext(
            JSONObject().put("taskJo", _parameters.getJSONObject("taskJo"))
                .put("taskPa", _parameters.getJSONObject("taskPa"))
        )
        needCallRefreshTokenMLD.setValue(null)
    }

    /**
     * Ends the refresh stream with an empty-message error and clears the pending refresh, so the
     * same refresh is not run again.
     */
    internal fun callRefreshTokenFail(_emitter: ObservableEmitter<JSONObject>) {
        Log.e(tag, "call refreshToken fail!")
        _emitter.onError(Throwable(""))
        needCallRefreshTokenMLD.setValue(null)
    }

    private fun setNeedCallRefreshTokenMLD(_jsonObject: JSONObject, _parameters: JSONObject) {
        needCallRefreshTokenMLD.setValue(null)
        needCallRefreshTokenMLD.setValue(
            JSONObject().put("jsonObject", _jsonObject).put("parameters", _parameters)
        )
    }

    /**
     * Chooses the recovery for a failed call. Code 105 with a stored token queues a token refresh.
     * Code 999, when the app environment is "F", queues a oneApi call. Example: code 105 with an
     * empty token returns true, and the caller errors.
     */
    fun setPostCallbackFailure(
        _baseResult: BaseResult,
        _jsonObject: JSONObject,
        _parameters: JSONObject
    ): Boolean {
        var result = true
        if (_baseResult.code == 105 && ToolUtil.getTokenFromSP().length > 0) {
            setNeedCallRefreshTokenMLD(_jsonObject, _parameters)
            result = false
        } else if (_baseResult.code == 999 &&
            AppObject.currentAppEnv.compareTo("F") == 0
        ) {
            setNeedCallOneApiMLD(_jsonObject, _parameters)
            result = false
        }
        // Returns false only when a request was queued; every other code, or a case whose
        // condition does not hold, returns true.
        return result
    }
}

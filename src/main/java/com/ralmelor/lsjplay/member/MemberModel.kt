/*
 * Builds the JSON request bodies for three member-editing POST endpoints (avatar, nickname and
 * password) and wraps each request in an RxJava Observable. Each method takes an optional prebuilt
 * body and an optional parameter object, filling in a default body with the stored token and a
 * default "apiName" when they are null. The Retrofit call is created as soon as the method is
 * invoked, but PostController only connects when the Observable is subscribed. A successful
 * response emits an empty string, and a failure is passed to setPostCallbackFailure, whose result
 * decides between an error and a quiet completion.
 */
package com.ralmelor.lsjplay.member

import android.util.Log

import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MemberModel : BaseModel() {

    init {
        // Used as the log tag by the "call ... Api" log lines.
        this.tag = "MemberModel"
    }

    ///// Call Api - Member /////

    ////  Member Controller  ////

    fun callMbrEditAvatarApi(_taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {

        var taskJo = _taskJo
        var taskPa = _taskPa

        if (taskJo == null) {
            taskJo = JSONObject().put("token", ToolUtil.getTokenFromSP())
        }

        // This runs even when the caller supplied taskJo, so a caller-built body still gets
        // "avatar_no" from the first chosen entry. If no entry is chosen, the key is not added.
        for (choose: Choose in AppObject.mUserHeadList) {
            if (choose.isChoose) {
                taskJo.put("avatar_no", choose.id)
                break
            }
        }

        if (taskPa == null) {
            taskPa = JSONObject().put("apiName", "member/editAvatar")
        }

        val call = RetrofitDApi.memberService.memberEditAvatar(
            taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )

        // The log line reads apiName from taskPa, so a caller-supplied taskPa must contain an
        // "apiName" key, or getString throws.
        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")

        // These vals give the callbacks below non-null references, because the reassigned vars
        // could not be smart-cast inside the lambda.
        val jsonObject = taskJo
        val parameters = taskPa
        // The request is sent only when the Observable is subscribed, through connect().
        return Observable.create {emitter ->
            PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {

                    // When setPostCallbackFailure returns true, subscribers get a BaseThrowable
                    // that carries the BaseResult. When it returns false, the stream completes
                    // without emitting a value.
                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }

    }

    fun callMbrEditNicknameApi(_nick:String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {

        var taskJo = _taskJo
        var taskPa = _taskPa

        // A caller-supplied taskJo is sent unchanged, so _nick is then ignored.
        if (taskJo == null) {
            taskJo = JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("nickname", _nick)
        }
        if (taskPa == null) {
            taskPa = JSONObject().put("apiName", "member/editNickname")
        }

        val call = RetrofitDApi.memberService.memberEditNickname(
            taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )

        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")

        val jsonObject = taskJo
        val parameters = taskPa
        return Observable.create {emitter ->
            PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }
    }

    fun callMbrEditPasswordApi(_old:String, _new:String, _checkNew:String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {

        var taskJo = _taskJo
        var taskPa = _taskPa

        // The same rule applies here: with a caller-supplied taskJo, the three password arguments
        // are not used. "user_pw" takes _new and "check_pw" takes _checkNew.
        if (taskJo == null) {
            taskJo = JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("user_pw", _new)
                .put("check_pw", _checkNew)
                .put("old_pw", _old)
        }

        if (taskPa == null) {
            taskPa = JSONObject().put("apiName", "member/editPassword")
        }

        val call = RetrofitDApi.memberService.memberEditPassword(
            taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )

        Log.e(tag, "call " + taskPa.getString("apiName") + " Api")

        val jsonObject = taskJo
        val parameters = taskPa
        return Observable.create {emitter ->
            PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            }).connect()
        }
    }
}

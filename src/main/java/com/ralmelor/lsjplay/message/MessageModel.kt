/*
 * Fetches one page of messages from the message/getList endpoint and turns the JSON reply into
 * Message objects for the list screen. The request body and parameters are built first. The
 * Retrofit call is then handed to PostController inside Observable.create, so nothing is sent
 * until someone subscribes. A successful reply emits one list and never completes, which is why
 * the caller disposes after the first item. A failure either errors with a BaseThrowable or just
 * completes, depending on setPostCallbackFailure.
 */
package com.ralmelor.lsjplay.message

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

class MessageModel: BaseModel() {

    init {
        tag = "MessageModel"
    }

    /**
     * Its loading value marks the extra row appended after each non-empty page.
     */
    internal val messageViewType: MessageViewType = MessageViewType()

    fun callMsgGetListApi(
        _callPage: Int,
        _taskJo: JSONObject?,
        _taskPa: JSONObject?
    ): Observable<ArrayList<Message>> {
        // The elvis covers the whole built object, so a given _taskJo is sent unchanged and its
        // own page overrides _callPage, as on a retry.
        val jo = _taskJo ?: JSONObject()
            .put("token", ToolUtil.getTokenFromSP())
            .put("page", _callPage)
            .put("page_length", ""+20)
        // Passed on with jo to PostController and to setPostCallbackFailure, and its apiName names
        // this call.
        val parameters = _taskPa ?: JSONObject()
            .put("apiName", "message/getList")
        val observable = RetrofitDApi.messageService
            .messageGetList(
                jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag,"call ${parameters.getString("apiName")} Api")
        Log.e(tag,"page: ${jo.getString("page")}")

        return Observable.create {emitter ->
            PostController(jo, parameters, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val jaList = joResponse.optJSONArray("list")
                    if (jaList != null) {
                        val list = ArrayList<Message>()
                        // An empty array still emits an empty list, with no loading row, while a
                        // missing array is an error.
                        if (jaList.length() > 0) {
                            for (i in 0..(jaList.length() - 1)) {
                                // Each array element must be a JSON object, or the cast throws.
                                val messageJo = jaList[i] as JSONObject
                                val message = Message()
                                message.messageId = messageJo.optString("message_id") ?: ""
                                message.messageTitle = messageJo.optString("message_title") ?: ""
                                message.messageCTitle = messageJo.optString("message_ctitle") ?: ""
                                message.publishedDate = messageJo.optString("published_date") ?: ""
                                list.add(message)
                            }

                            // trailing item shown as the loading row
                            val loadingMessage = Message()
                            loadingMessage.viewType = messageViewType.loading
                            list.add(loadingMessage)
                        }
                        emitter.onNext(list)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        emitter.onError(Throwable("id:${R.string.post_list_resOK}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    // When this returns false, the stream completes with no list and no error.
                    if (setPostCallbackFailure(baseResult, jo, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }

            }).connect()
        }

    }
}

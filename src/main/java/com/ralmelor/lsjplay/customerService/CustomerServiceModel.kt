/*
 * Wraps the customer-service report endpoints as RxJava Observables: the game list, question
 * types, sending a report, paging the user's report history and marking a report as read. Each
 * method uses the caller's request body and parameter object, or builds its own. It makes the
 * Retrofit call from that body and returns an Observable.create that hands the body, the
 * parameters and the call to a PostController and runs connect. PostCallback then turns the
 * response into Choose or ReportReply items, or an empty string. On failure, the inherited
 * setPostCallbackFailure decides between emitting a BaseThrowable and completing quietly.
 */
package com.ralmelor.lsjplay.customerService

import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.checkReply.ReportReply
import com.ralmelor.lsjplay.checkReply.ReportReplyViewType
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

class CustomerServiceModel : BaseModel() {

    /**
     * The inherited tag is the prefix on every Log.e line written by the methods below.
     */
    init {
        tag = "CustomerServiceModel"
    }

    /**
     * A non-null _taskJo or _taskPa replaces the default body or parameters. Any pa passed in must
     * hold "apiName", because getString throws a JSONException when that key is missing.
     */
    fun callCSGameListApi(_taskJo: JSONObject?, _taskPa: JSONObject?)
            : Observable<ArrayList<Choose>> {

        val jo = _taskJo ?: JSONObject()
        val pa = _taskPa ?: JSONObject().put("apiName", "csreport/gamelist")

        // The request body is made from jo's string right away, before anyone subscribes, so later
        // changes to jo do not alter what this call sends.
        val observable = RetrofitDApi.csReportService.csReportGameList(
            jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        Log.e(tag, "call ${pa.getString("apiName")} Api")
        // Nothing is sent until subscription. Each new subscriber builds a fresh PostController
        // and connects again, using the same jo, pa and Retrofit call.
        return Observable.create { emitter ->
            val pc = PostController(jo, pa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val jaData = joResponse.optJSONArray("data")
                    if (jaData != null) {
                        val list = ArrayList<Choose>()
                        // An empty "data" array skips the loop and the preselection, so an empty
                        // list is emitted with no index 0 to touch.
                        if (jaData.length() > 0) {
                            for (i in 0 until jaData.length()) {
                                // The cast throws ClassCastException if an array element is not a
                                // JSON object.
                                val game = jaData[i] as JSONObject
                                val choose = Choose()
                                choose.id = game.optString("game_id") ?: ""
                                choose.title = game.optString("game_name") ?: ""
                                choose.cnTitle = game.optString("game_cname") ?: ""
                                list.add(choose)
                            }
                            // The first entry starts out selected. For three games, only list[0]
                            // has isChoose set to true.
                            list[0].isChoose = true
                        }
                        // Success emits exactly one list and never calls onComplete.
                        emitter.onNext(list)

                    } else {
                        Log.e(tag, "獲取 data 錯誤")
                        // The message holds "id:" followed by the numeric resource id of
                        // loadWrong, not the localized text.
                        emitter.onError(Throwable("id:${R.string.loadWrong}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {

                    // setPostCallbackFailure sees the failed result together with this request's
                    // jo and pa. If it returns true, the subscriber gets an error wrapping
                    // baseResult. If it returns false, the stream completes with no item and no
                    // error.
                    if (setPostCallbackFailure(baseResult, jo, pa)) {
                        emitter.onError(BaseThrowable(baseResult))

                    } else {
                        emitter.onComplete()
                    }
                }
            })
            // Starts the request for this subscription. Results arrive only through the callback
            // above.
            pc.connect()
        }
    }

    /**
     * Same flow as the game list, except each Choose takes its id, title and cnTitle from "type",
     * "text" and "ctext".
     */
    fun callCSQuestionTypeApi(_taskJo: JSONObject?, _taskPa: JSONObject?)
            : Observable<ArrayList<Choose>> {

        val jo = _taskJo ?: JSONObject()
        val pa = _taskPa ?: JSONObject().put("apiName", "csreport/questionType")

        val observable = RetrofitDApi.csReportService.csReportQuestionType(
            jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        Log.e(tag, "call ${pa.getString("apiName")} Api")
        return Observable.create { emitter ->
            val pc = PostController(jo, pa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val jaData = joResponse.optJSONArray("data")
                    if (jaData != null) {
                        val list = ArrayList<Choose>()
                        if (jaData.length() > 0) {
                            for (i in 0 until jaData.length()) {
                                val question = jaData[i] as JSONObject
                                val choose = Choose()
                                choose.id = question.optString("type") ?: ""
                                choose.title = question.optString("text") ?: ""
                                choose.cnTitle = question.optString("ctext") ?: ""
                                list.add(choose)
                            }
                            // The first question type is preselected, the same way as the game
                            // list.
                            list[0].isChoose = true
                        }
                        emitter.onNext(list)

                    } else {
                        Log.e(tag, "獲取 data 錯誤")
                        emitter.onError(Throwable("id:${R.string.loadWrong}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jo, pa)) {
                        emitter.onError(BaseThrowable(baseResult))

                    } else {
                        emitter.onComplete()
                    }
                }
            })
            pc.connect()
        }
    }

    /**
     * When _taskJo is supplied, the email, game, type and content arguments are ignored. The
     * screenshot and token are still written into the caller's object, which changes it in place.
     */
    fun callCSSendApi(_email: String, _gameId: String, _qType: String, _qContent: String,
                      _reportImage: String, _taskJo: JSONObject?, _taskPa: JSONObject?)
            : Observable<String> {

        val jo = _taskJo ?: JSONObject().put("user_email", _email).put("game_id", _gameId)
            .put("q_type", _qType).put("q_content", _qContent)

        // An empty image string leaves out the "screenshot" key altogether.
        if (_reportImage.isNotEmpty()) {
            jo.put("screenshot", _reportImage)
        }

        // The token is added only when shared preferences already hold a "token" entry, so a
        // report can be sent without one.
        if (AppObject.mSP.contains("token")) {
            jo.put("token", ToolUtil.getTokenFromSP())
        }

        val pa = _taskPa ?: JSONObject().put("apiName", "csreport/send")

        val observable = RetrofitDApi.csReportService.csReportSend(
            jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        Log.e(tag, "call ${pa.getString("apiName")} Api")
        return Observable.create { emitter ->
            val pc = PostController(jo, pa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // The response body is not read. The empty string only signals that sending
                    // succeeded.
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jo, pa)) {
                        emitter.onError(BaseThrowable(baseResult))

                    } else {
                        emitter.onComplete()
                    }
                }
            })
            pc.connect()
        }
    }

    /**
     * One ReportReplyViewType is shared by every callCSUserListApi call. It provides the view type
     * that marks the trailing loading row.
     */
    private val reportReplyViewType = ReportReplyViewType()

    /**
     * The default body always includes the stored token, with no check that it exists. "page" is
     * sent as an int and "page_length" as the string "6".
     */
    fun callCSUserListApi(_callPage: Int, _taskJo: JSONObject?, _taskPa: JSONObject?)
            : Observable<ArrayList<ReportReply>> {

        val jo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
            .put("page", _callPage).put("page_length", "6")

        val pa = _taskPa ?: JSONObject().put("apiName", "csreport/userlist")

        val observable = RetrofitDApi.csReportService.csReportUserList(
            jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        Log.e(tag, "call ${pa.getString("apiName")} Api")
        // getString turns the int page into text. With a caller-supplied jo that has no "page"
        // key, this line throws before any Observable is returned.
        Log.e(tag, "page: ${jo.getString("page")}")

        return Observable.create { emitter ->
            val pc = PostController(jo, pa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val jaList = joResponse.optJSONArray("list")
                    if (jaList != null) {
                        val list = ArrayList<ReportReply>()
                        // A non-empty page gets one extra loading row at the end. Six replies
                        // produce seven items, and the last has only viewType set. An empty "list"
                        // is emitted as an empty ArrayList with no loading row.
                        if (jaList.length() > 0) {
                            for (i in 0 until jaList.length()) {
                                val reply = jaList[i] as JSONObject

                                val reportReply = ReportReply().apply {
                                    // optInt gives 0 when "report_id" is missing or is not a
                                    // number.
                                    reportId = reply.optInt("report_id")
                                    reportTime = reply.optString("report_time") ?: ""
                                    receiveEmail = reply.optString("receive_email") ?: ""
                                    gameName = reply.optString("game_name") ?: ""
                                    gameCName = reply.optString("game_cname") ?: ""
                                    qType = reply.optString("q_type") ?: ""
                                    qTypeName = reply.optString("q_type_name") ?: ""
                                    qTypeCName = reply.optString("q_type_cname") ?: ""
                                    qContent = reply.optString("q_content") ?: ""
                                    screenShot = reply.optString("screenshot") ?: ""
                                    // The read and replied flags stay as strings, exactly as
                                    // returned, and are not turned into booleans here.
                                    isReplied = reply.optString("is_replied") ?: ""
                                    rTitle = reply.optString("r_title") ?: ""
                                    rContent = reply.optString("r_content") ?: ""
                                    repliedTime = reply.optString("replied_time") ?: ""
                                    isRead = reply.optString("is_read") ?: ""
                                    readTime = reply.optString("read_time") ?: ""
                                }
                                list.add(reportReply)
                            }

                            // trailing row rendered as the loading indicator
                            val loadingReply = ReportReply().apply {
                                // Apart from viewType, every other field of this row keeps the
                                // default value from ReportReply's constructor.
                                viewType = reportReplyViewType.getLoading()
                            }

                            list.add(loadingReply)
                        }

                        emitter.onNext(list)

                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        // A response with no "list" array fails with the same resource-id message
                        // used by the other list calls.
                        emitter.onError(Throwable("id:${R.string.loadWrong}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jo, pa)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            })
            pc.connect()
        }
    }

    /**
     * The default body pairs the stored token with the report id. A caller-supplied jo is sent
     * unchanged.
     */
    fun callCSSetReadApi(_reportId: Int, _taskJo: JSONObject?, _taskPa: JSONObject?)
            : Observable<String> {

        val jo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
            .put("report_id", _reportId)
        val pa = _taskPa ?: JSONObject().put("apiName", "csreport/setRead")

        val observable = RetrofitDApi.csReportService.csReportSetRead(
            jo.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        Log.e(tag, "call ${pa.getString("apiName")} Api")
        return Observable.create { emitter ->
            val pc = PostController(jo, pa, observable, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // As with sending a report, success only emits an empty string and never calls
                    // onComplete.
                    emitter.onNext("")
                }

                override fun onFailure(baseResult: BaseResult) {

                    if (setPostCallbackFailure(baseResult, jo, pa)) {
                        emitter.onError(BaseThrowable(baseResult))

                    } else {
                        emitter.onComplete()
                    }
                }
            })
            pc.connect()
        }
    }
}

/*
 * Fetches four paged ticket histories from the server: received, spent, still available and
 * expired. Each call fills in a default request body and API name when none is passed, builds the
 * Retrofit body once, then returns a cold Observable whose subscription creates a PostController
 * and connects it. A successful reply's "list" array becomes TicketRecord rows tagged with a view
 * type from the shared ticketRecordViewType, plus one trailing loading row when the page has any
 * items. A missing "list" becomes an error, and failures go through setPostCallbackFailure, whose
 * boolean picks between onError and onComplete.
 */
package com.ralmelor.lsjplay.ticket

import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every public method returns an Observable of a single page of rows, and none of them keeps
 * paging state, so the caller chooses which page to request next.
 */
class TicketRecordModel : BaseModel() {
    init {
        // tag is inherited from BaseModel, not declared here, and it labels every Log call in this
        // class.
        tag = "TicketRecordModel"
    }

    /**
     * One instance is shared by all four methods and supplies the view-type constants receive,
     * cost, available, expire and loading that the row list keys on.
     */
    private val ticketRecordViewType: TicketRecordViewType = TicketRecordViewType()

    /**
     * _taskJo and _taskPa replace the built-in request and API name when they are non-null, which
     * lets a caller resend an exact earlier request. A supplied taskJo must still hold start_date,
     * end_date and page, and taskPa must hold apiName, because the log lines below read them with
     * getString, which throws when a key is missing.
     */
    fun callTktReceiveListApi(_callPage: Int, _start: String, _end: String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<TicketRecord>> {
        // page_length is stored as the string "6", so a full page has six records, and the seventh
        // row the list gains is the loading marker.
        val taskJo: JSONObject = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("page", _callPage).put("page_length", "6").put("start_date", _start).put("end_date", _end)
        // taskPa carries only the apiName here, and it is passed with taskJo to PostController and
        // setPostCallbackFailure.
        val taskPa: JSONObject = _taskPa ?: JSONObject().put("apiName", "ticketlog/receivelist")

        // The request body is serialized at call time, not at subscription time, so changing
        // taskJo after this call does not change what is sent.
        val service = RetrofitDApi.ticketLogService.ticketLogReceiveList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        // getString turns the numeric page into text, so page 2 logs as "page: 2".
        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "start: ${taskJo.getString("start_date")}")
        Log.e(tag, "end: ${taskJo.getString("end_date")}")
        Log.e(tag, "page: ${taskJo.getString("page")}")

        // Nothing is sent until something subscribes. Each subscription builds a new
        // PostController around the same service and callback. On success only onNext is called in
        // this block.
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, service, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // optJSONArray yields null both when "list" is absent and when it is not an
                    // array, and both cases go to the error branch below.
                    val list: JSONArray? = joResponse.optJSONArray("list")
                    if (list != null) {
                        val rvList: ArrayList<TicketRecord> = arrayListOf()
                        // An empty array skips the loop and the loading row, so the subscriber
                        // gets an empty list, which sets the last page apart from one that has
                        // items.
                        if (list.length() > 0) {
                            for (n: Int in 0 until list.length()) {
                                // Each element must be a JSON object; any other value makes this
                                // cast throw inside onSuccess.
                                val jo: JSONObject = list[n] as JSONObject

                                val record: TicketRecord = TicketRecord()
                                // Received rows use the receive view type, and the other three
                                // methods each use their own type, so an adapter can tell the
                                // sources apart.
                                record.viewType = ticketRecordViewType.receive

                                // 獲取時間
                                record.date = jo.optString("receive_date") ?: ""
                                // 設置說明
                                var str: String = jo.optString("platform_order_no") ?: ""
                                // The platform order number fills both desc and cDesc, so both
                                // description fields show the same text for received rows.
                                record.desc = str
                                record.cDesc = str

                                str = jo.optString("receive_type") ?: ""
                                // receive_type is kept in ticketType only so that the sign of the
                                // ticket amount can be chosen below.
                                record.ticketType = str

                                // 設置類型
                                str = jo.optString("type_text") ?: ""
                                record.type = str
                                str = jo.optString("type_ctext") ?: ""
                                record.cType = str

                                // 獲取 tkt get / tkt charge 類型
                                if (record.ticketType.compareTo("chargeback") == 0 || record.ticketType.compareTo("chargeback_freeticket") == 0) {
                                    str = jo.optString("receive_point") ?: ""
                                    record.ticket = str
                                } else {
                                    str = jo.optString("receive_point") ?: ""
                                    record.ticket = "+$str"
                                }
                                str = jo.optString("detail") ?: ""
                                if (str.isNotEmpty()) {
                                    val gson = GsonBuilder().create()
                                    // optString returns a JSON array value in its text form, which
                                    // Gson then parses as a list of strings. ["a","b","c"] is
                                    // joined below into "a\nb\nc", and a value that is not a
                                    // string array makes fromJson throw.
                                    val glist: ArrayList<String> = gson.fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)

                                    str = ""
                                    for (i in glist.indices) {
                                        // The newline goes after every element except the last, so
                                        // a one-element list gives just that element and no
                                        // trailing newline.
                                        str = if (i == glist.size - 1) {
                                            str.plus(glist[i])
                                        } else {
                                            str.plus(glist[i]).plus("\n")
                                        }
                                    }
                                    record.detail = str
                                }

                                // cdetail is parsed and joined the same way as detail, but it
                                // fills cDetail. When either key is missing or empty, its field
                                // keeps the default that TicketRecord gives it.
                                str = jo.optString("cdetail") ?: ""
                                if (str.isNotEmpty()) {
                                    val gson = GsonBuilder().create()
                                    val glist: ArrayList<String> = gson.fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)

                                    str = ""
                                    for (i in glist.indices) {
                                        str = if (i == glist.size - 1) {
                                            str.plus(glist[i])
                                        } else {
                                            str.plus(glist[i]).plus("\n")
                                        }
                                    }
                                    record.cDetail = str
                                }

                                // Records are appended in the server's order, and no sorting or
                                // de-duplication happens here.
                                rvList.add(record)
                            }

                            // 添加 load 圖
                            val record: TicketRecord = TicketRecord()
                            // A bare TicketRecord with only the loading view type closes every
                            // non-empty page. Six records give a list of seven, and so do three,
                            // because the marker does not depend on whether the page is full.
                            record.viewType = ticketRecordViewType.loading
                            rvList.add(record)
                        }

                        // 完成
                        emitter.onNext(rvList)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        // The message is "id:" followed by the integer resource id of
                        // R.string.misc_epf, not the text of the string.
                        emitter.onError(Throwable("id:${R.string.misc_epf}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    // A true result from setPostCallbackFailure ends the stream with a
                    // BaseThrowable wrapping the result. A false result completes it without
                    // emitting any list, so subscribers must handle completion with no data.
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
     * Spent tickets use the same request shape, paging, loading row and failure handling as
     * callTktReceiveListApi, but they map different reply keys.
     */
    fun callTktCostListApi(_callPage: Int, _start: String, _end: String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<TicketRecord>> {
        val taskJo: JSONObject = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("page", _callPage).put("page_length", "6").put("start_date", _start).put("end_date", _end)
        // The default API name differs from the receive list, and the Retrofit call is
        // ticketLogCostList.
        val taskPa: JSONObject = _taskPa ?: JSONObject().put("apiName", "ticketlog/costlist")

        val service = RetrofitDApi.ticketLogService.ticketLogCostList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "start: ${taskJo.getString("start_date")}")
        Log.e(tag, "end: ${taskJo.getString("end_date")}")
        Log.e(tag, "page: ${taskJo.getString("page")}")

        return Observable.create { emitter ->
            PostController(taskJo, taskPa, service, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val list: JSONArray? = joResponse.optJSONArray("list")
                    if (list != null) {
                        val rvList: ArrayList<TicketRecord> = arrayListOf()
                        if (list.length() > 0) {
                            for (n: Int in 0 until list.length()) {
                                val jo: JSONObject = list[n] as JSONObject

                                val record: TicketRecord = TicketRecord()
                                // Cost rows always get a "-" prefix on total_price, with no type
                                // check, so "30" shows as "-30" and a missing price shows as "-".
                                record.viewType = ticketRecordViewType.cost

                                // 獲取時間
                                record.date = jo.optString("pay_date") ?: ""
                                var str: String = jo.optString("total_price") ?: ""
                                // Here desc and cDesc come from cost_list and cost_clist, not from
                                // an order number, and each is joined with newlines as in the
                                // receive list.
                                record.ticket = "-$str"
                                // 設置類型
                                str = jo.optString("type_txt") ?: ""
                                record.type = str
                                str = jo.optString("type_ctxt") ?: ""
                                record.cType = str
                                // 設置內容
                                str = jo.optString("cost_list") ?: ""
                                if (str.isNotEmpty()) {
                                    val gson = GsonBuilder().create()
                                    // cost_list must read as a JSON array of strings.
                                    // ["item1","item2"] becomes "item1\nitem2".
                                    val glist: ArrayList<String> = gson.fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)

                                    str = ""
                                    for (i in glist.indices) {
                                        str = if (i == glist.size - 1) {
                                            str.plus(glist[i])
                                        } else {
                                            str.plus(glist[i]).plus("\n")
                                        }
                                    }
                                    record.desc = str
                                }

                                // cost_clist goes through the same join into cDesc. When it is
                                // empty, cDesc keeps its default.
                                str = jo.optString("cost_clist") ?: ""
                                if (str.isNotEmpty()) {
                                    val gson = GsonBuilder().create()
                                    val glist: ArrayList<String> = gson.fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)

                                    str = ""
                                    for (i in glist.indices) {
                                        str = if (i == glist.size - 1) {
                                            str.plus(glist[i])
                                        } else {
                                            str.plus(glist[i]).plus("\n")
                                        }
                                    }
                                    record.cDesc = str
                                }

                                // Here detail is read as a nested object, not a string array.
                                // optJSONObject gives null when it is absent or not an object, and
                                // then record.detail is left unchanged.
                                val detail: JSONObject ?=jo.optJSONObject("detail");
                                if(detail != null) {
                                    // A missing game_name_row or a missing tag or game_name inside
                                    // it gives an empty string. A game_name_row that exists but is
                                    // not an object makes getJSONObject throw.
                                    val detail_tag_str = if(detail.has("game_name_row")) detail.getJSONObject("game_name_row").let { rjs -> if (rjs.has("tag")) rjs.getString("tag") else "" } else ""
                                    val detail_game_name_str = if(detail.has("game_name_row")) detail.getJSONObject("game_name_row").let { rjs -> if (rjs.has("game_name")) rjs.getString("game_name") else "" } else ""
                                    val detail_product_name_str = if(detail.has("product_name")) detail.getString("product_name") else ""
                                    // The result is HTML markup for the row to render. With tag
                                    // "HOT", game_name "G" and product_name "P", it is a #d24663
                                    // "HOT " followed by #707070 "G" and "P" separated by br tags.
                                    record.detail = "<font color=#d24663>${detail_tag_str} </font> <font color=#707070>${detail_game_name_str}<br>${detail_product_name_str}</br></font>"
                                }

                                // cdetail builds cDetail with the same rules and the same markup
                                // as detail above.
                                val cdetail: JSONObject ?=jo.optJSONObject("cdetail");
                                if(cdetail != null) {
                                    val detail_tag_str = if(cdetail.has("game_name_row")) cdetail.getJSONObject("game_name_row").let { rjs -> if (rjs.has("tag")) rjs.getString("tag") else "" } else ""
                                    val detail_game_name_str = if(cdetail.has("game_name_row")) cdetail.getJSONObject("game_name_row").let { rjs -> if (rjs.has("game_name")) rjs.getString("game_name") else "" } else ""
                                    val detail_product_name_str = if(cdetail.has("product_name")) cdetail.getString("product_name") else ""
                                    record.cDetail = "<font color=#d24663>${detail_tag_str} </font> <font color=#707070>${detail_game_name_str}<br>${detail_product_name_str}</br></font>"
                                }
                                rvList.add(record)
                            }

                            // 添加 load 圖
                            val record: TicketRecord = TicketRecord()
                            record.viewType = ticketRecordViewType.loading
                            rvList.add(record)
                        }

                        // 完成
                        emitter.onNext(rvList)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        emitter.onError(Throwable("id:${R.string.misc_epf}"))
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
     * Available tickets take no date range, so the request has only token, page and page_length,
     * and only page is logged.
     */
    fun callTktAvailableListApi(_callPage: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<TicketRecord>> {
        val taskJo: JSONObject = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("page", _callPage).put("page_length", "6")
        // A supplied _taskPa must still contain apiName, since the log line reads it with
        // getString.
        val taskPa: JSONObject = _taskPa ?: JSONObject().put("apiName", "ticketlog/availablelist")

        val service = RetrofitDApi.ticketLogService.ticketLogAvailableList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "page: ${taskJo.getString("page")}")

        return Observable.create { emitter ->
            PostController(taskJo, taskPa, service, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val list: JSONArray? = joResponse.optJSONArray("list")
                    if (list != null) {
                        val rvList: ArrayList<TicketRecord> = arrayListOf()
                        if (list.length() > 0) {
                            for (n: Int in 0 until list.length()) {
                                val jo: JSONObject = list[n] as JSONObject

                                val record: TicketRecord = TicketRecord()
                                record.viewType = ticketRecordViewType.available

                                // 獲取時間
                                record.date = jo.optString("exprired_date") ?: ""
                                // 設置說明
                                var str: String = jo.optString("event_code") ?: ""
                                // desc, cDesc, detail and cDetail are set only when their values
                                // are non-empty, so missing keys leave whatever TicketRecord sets
                                // by default. Unlike the receive list, detail is used as plain
                                // text here, not parsed with Gson.
                                if (str.isNotEmpty()) {
                                    record.desc = str
                                    record.cDesc = str
                                }
                                // 設置內容
                                str = jo.optString("detail") ?: ""
                                if (str.isNotEmpty()) {
                                    record.detail = str
                                    record.cDetail = str
                                }
                                // 獲取票總數
                                str = jo.optString("free_point") ?: ""
                                // Available rows always get a "+" prefix, so free_point "5" shows
                                // as "+5" and a missing value shows as "+".
                                record.ticket = "+$str"
                                // 設置類型
                                str = jo.optString("type_txt") ?: ""
                                record.type = str
                                str = jo.optString("type_ctxt") ?: ""
                                record.cType = str

                                rvList.add(record)
                            }

                            // 添加 load 圖
                            val record: TicketRecord = TicketRecord()
                            record.viewType = ticketRecordViewType.loading
                            rvList.add(record)
                        }

                        // 完成
                        emitter.onNext(rvList)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        emitter.onError(Throwable("id:${R.string.misc_epf}"))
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
     * Expired tickets share the available list's request shape and field mapping and differ only
     * in API name, view type and the sign of the ticket amount.
     */
    fun callTktExpiredListApi(_callPage: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<TicketRecord>> {
        val taskJo: JSONObject = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
                .put("page", _callPage).put("page_length", "6")
        val taskPa: JSONObject = _taskPa ?: JSONObject().put("apiName", "ticketlog/expiredlist")

        val service = RetrofitDApi.ticketLogService.ticketLogExpiredList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "page: ${taskJo.getString("page")}")

        return Observable.create { emitter ->
            PostController(taskJo, taskPa, service, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val list: JSONArray? = joResponse.optJSONArray("list")
                    if (list != null) {
                        val rvList: ArrayList<TicketRecord> = arrayListOf()
                        if (list.length() > 0) {
                            for (n: Int in 0 until list.length()) {
                                val jo: JSONObject = list[n] as JSONObject

                                val record: TicketRecord = TicketRecord()
                                // The same exprired_date key as in the available list supplies the
                                // date, and the expire view type marks these rows.
                                record.viewType = ticketRecordViewType.expire

                                // 獲取時間
                                record.date = jo.optString("exprired_date") ?: ""
                                // 設置說明
                                var str: String = jo.optString("event_code") ?: ""
                                if (str.isNotEmpty()) {
                                    record.desc = str
                                    record.cDesc = str
                                }
                                // 設置內容
                                str = jo.optString("detail") ?: ""
                                if (str.isNotEmpty()) {
                                    record.detail = str
                                    record.cDetail = str
                                }
                                // 獲取票數
                                str = jo.optString("free_point") ?: ""
                                // Expired rows always get a "-" prefix, so free_point "5" shows as
                                // "-5".
                                record.ticket = "-$str"
                                // 設置類型
                                str = jo.optString("type_txt") ?: ""
                                record.type = str
                                str = jo.optString("type_ctxt") ?: ""
                                record.cType = str

                                rvList.add(record)
                            }

                            // 添加 load 圖
                            val record: TicketRecord = TicketRecord()
                            record.viewType = ticketRecordViewType.loading
                            rvList.add(record)
                        }

                        // 完成
                        emitter.onNext(rvList)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        emitter.onError(Throwable("id:${R.string.misc_epf}"))
                    }
                }

                // Failure handling is the same as in the other three methods: true from
                // setPostCallbackFailure means onError, and false means onComplete with no list.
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
}

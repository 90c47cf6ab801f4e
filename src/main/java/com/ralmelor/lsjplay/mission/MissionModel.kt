/*
 * Wraps the mission endpoints of the server as RxJava Observables and turns their JSON replies
 * into row models for lists. Each call method builds a JSON body, which by default holds the
 * stored token plus per-call fields, and a parameter object naming the API. It then creates the
 * request through RetrofitDApi.missionService and returns an Observable whose subscription starts
 * a PostController with a callback. On success the reply becomes Mission, Choose, Award or
 * ExchangeLog items, or an empty string where the reply is not read. On failure, BaseModel's
 * setPostCallbackFailure chooses between an error and completion without a value. The two
 * view-type holders supply the section title, empty placeholder and load-more rows mixed in with
 * the data rows.
 */
package com.ralmelor.lsjplay.mission

import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.exchangeLog.ExchangeLog
import com.ralmelor.lsjplay.exchangeLog.ExchangeLogViewType
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Keeps no per-call state: the only shared members are the tag and the two view-type holders, and
 * every method builds its own request and callback.
 */
class MissionModel : BaseModel() {

    /**
     * Sets the inherited tag so the Log calls below, and anything in BaseModel that reads tag,
     * label their output with this class name.
     */
    init {
        tag = "MissionModel"
    }

    /**
     * Supplies the title and empty view-type values for the section rows in callMissionGetListApi;
     * entry rows use Mission's no-arg constructor and keep its default view type.
     */
    val missionViewType: MissionViewType = MissionViewType()
    /**
     * Source of the loading view type set on the trailing row in callMissionGetExchangeLogApi.
     */
    val exchangeLogViewType: ExchangeLogViewType = ExchangeLogViewType()

    /**
     * Both arguments may be null: a null taskJo means a body with only the stored token, and a
     * null taskPa means parameters naming "mission/getList". A taskPa passed in by the caller must
     * contain "apiName", because the log line reads it with getString, which throws when the key
     * is absent.
     */
    fun callMissionGetListApi(_taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<Mission>> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getList")

        // The request is created here, when the method is called, but nothing reaches the server
        // until the returned Observable is subscribed and PostController.connect runs.
        val missionGetList = RetrofitDApi.missionService.missionGetList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        // Only the callback drives the emitter: success emits one list or an error, and failure
        // emits an error or completes with no value.
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetList, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // A missing "data" object goes to the error branch at the end. A missing
                    // "daily" or "special" array inside it only drops that section.
                    val data = joResponse.optJSONObject("data")
                    if (data != null) {
                        val missionItems = ArrayList<Mission>()

                        val misDailys = data.optJSONArray("daily")
                        // When "daily" exists, a title row always comes first, then one row per
                        // entry or a single empty row. Example: daily = [] and no "special" gives
                        // [title, empty]; two daily entries and special = [] give [title, d1, d2,
                        // title, empty].
                        if (misDailys != null) {
                            // Title rows carry fixed ids, 999999 here and 999998 for the special
                            // section, which keeps the two headers apart.
                            val title = Mission(missionViewType.title, 999999, "我的每日任務", "我的每日任务")
                            missionItems.add(title)
                            if (misDailys.length() > 0) {
                                for (i in 0 until misDailys.length()) {
                                    // Every array element must be a JSON object; any other value
                                    // makes the cast throw inside the callback.
                                    val misDaily = misDailys[i] as JSONObject
                                    val item = Mission()
                                    // optInt gives 0 and optString an empty string for a missing
                                    // key, so an incomplete entry still produces a row instead of
                                    // an error.
                                    item.missionId = misDaily.optInt("mission_id")
                                    item.missionName = misDaily.optString("mission_name") ?: ""
                                    item.missionCName = misDaily.optString("mission_cname") ?: ""
                                    item.missionInfo = misDaily.optString("mission_info") ?: ""
                                    item.missionCInfo = misDaily.optString("mission_cinfo") ?: ""
                                    item.missionType = misDaily.optString("mission_type") ?: ""
                                    item.rewardCoin = misDaily.optInt("reward_coin")
                                    item.isComplete = misDaily.optInt("is_complete")
                                    item.startDate = misDaily.optString("start_date") ?: ""
                                    item.endDate = misDaily.optString("end_date") ?: ""
                                    // Only the last row of the section clears needCuttingLine;
                                    // earlier rows keep Mission's default. Example: with 3
                                    // entries, index 2 is cleared and indexes 0 and 1 are left
                                    // alone.
                                    if (i == misDailys.length() - 1) {
                                        item.needCuttingLine = false
                                    }
                                    missionItems.add(item)
                                }
                            } else {
                                missionItems.add(Mission(missionViewType.empty))
                            }
                        } else {
                            // A missing array is only logged, and the list is still emitted
                            // without this section.
                            Log.e(tag, "獲取 daily 錯誤")
                        }

                        val misSpecials = data.optJSONArray("special")
                        if (misSpecials != null) {
                            val title = Mission(missionViewType.title, 999998, "特別任務", "特别任务")
                            missionItems.add(title)
                            if (misSpecials.length() > 0) {
                                for (i in 0 until misSpecials.length()) {
                                    val misSpecial = misSpecials[i] as JSONObject
                                    val item = Mission()
                                    item.missionId = misSpecial.optInt("mission_id")
                                    item.missionName = misSpecial.optString("mission_name") ?: ""
                                    item.missionCName = misSpecial.optString("mission_cname") ?: ""
                                    item.missionInfo = misSpecial.optString("mission_info") ?: ""
                                    item.missionCInfo = misSpecial.optString("mission_cinfo") ?: ""
                                    item.missionType = misSpecial.optString("mission_type") ?: ""
                                    item.rewardCoin = misSpecial.optInt("reward_coin")
                                    item.isComplete = misSpecial.optInt("is_complete")
                                    item.startDate = misSpecial.optString("start_date") ?: ""
                                    item.endDate = misSpecial.optString("end_date") ?: ""
                                    // Special entries also fill the game fields, which daily rows
                                    // leave at Mission's defaults.
                                    item.gameId = misSpecial.optInt("game_id")
                                    item.gameName = misSpecial.optString("game_name") ?: ""
                                    item.gameCName = misSpecial.optString("game_cname") ?: ""
                                    if (i == misSpecials.length() - 1) {
                                        item.needCuttingLine = false
                                    }
                                    missionItems.add(item)
                                }
                            } else {
                                missionItems.add(Mission(missionViewType.empty))
                            }
                        } else {
                            Log.e(tag, "獲取 special 錯誤")
                        }

                        // The emitted list can be empty when both arrays are missing from an
                        // otherwise present "data" object.
                        emitter.onNext(missionItems)
                    } else {
                        Log.e(tag, "獲取 data 錯誤")
                        // The error message is "id:" followed by the integer resource id of
                        // data_read_error, not the resolved text.
                        emitter.onError(Throwable("id:${R.string.data_read_error}"))
                    }
                }

                // setPostCallbackFailure from BaseModel receives the original body and parameters.
                // A true result turns the failure into a BaseThrowable error, and false ends the
                // stream with onComplete and no value, so subscribers must cope with completion
                // that brings no data.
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
     * The mission id goes into the default body as a number beside the token. It is ignored when
     * the caller passes its own taskJo.
     */
    fun callMissionGetRewardApi(_missionId: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP()).put("mission_id", _missionId)
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getReward")

        val missionGetReward = RetrofitDApi.missionService.missionGetReward(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetReward, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // The reply body is not read; the empty string only tells the subscriber that
                    // the request succeeded.
                    emitter.onNext("")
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

    fun callMissionGetRewardListApi(_taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<Choose>> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getRewardList")

        val missionGetRewardList = RetrofitDApi.missionService.missionGetRewardList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "兌換獎勵列表")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetRewardList, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val lists = joResponse.getJSONArray("list")
                    if (lists != null) {
                        val chooseItems: ArrayList<Choose> = ArrayList()
                        if (lists.length() > 0) {
                            for (i in 0 until lists.length()) {
                                val game = lists[i] as JSONObject
                                val chooseItem = Choose()
                                // Choose.id takes the game id as text, and Choose.title takes the
                                // thumbnail value.
                                chooseItem.id = game.optString("game_id") ?: ""
                                chooseItem.title = game.optString("thumbnail") ?: ""
                                chooseItems.add(chooseItem)
                            }
                        }
                        // When event_total is above 0, a built-in entry with id "999999" is placed
                        // at index 0, ahead of the games. Its title is the literal text
                        // "R.drawable.icon", not a resource id.
                        if (joResponse.optInt("event_total") > 0) {
                            val chooseItem = Choose()
                            chooseItem.id = "999999"
                            chooseItem.title = "R.drawable.icon"
                            chooseItems.add(0, chooseItem)
                        }
                        // The first entry is marked chosen after the insert, so the event entry is
                        // chosen when it is present. Example: two games and event_total 3 give
                        // [event, game1, game2] with the event chosen; an empty list with
                        // event_total 0 emits an empty list with nothing chosen.
                        if (chooseItems.size > 0) {
                            chooseItems[0].isChoose = true
                        }
                        emitter.onNext(chooseItems)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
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
     * Reads the "event" array of the reply into Award rows. An empty array emits an empty list,
     * and a missing one emits an error.
     */
    fun callMissionGetRewardListEventApi(_taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<Award>> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getRewardList")

        val missionGetRewardListEvent = RetrofitDApi.missionService.missionGetRewardListEvent(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "免費車票活動")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetRewardListEvent, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val eventList = joResponse.optJSONArray("event")
                    if (eventList != null) {
                        val awardItems = ArrayList<Award>()
                        if (eventList.length() > 0) {
                            for (i in 0 until eventList.length()) {
                                val event = eventList[i] as JSONObject
                                val item = Award()
                                item.rewardId = event.optInt("event_id")
                                item.rewardName = event.optString("event_name") ?: ""
                                item.rewardCName = event.optString("event_cname") ?: ""
                                item.freeTicket = event.optInt("free_ticket")
                                item.costCoin = event.optInt("cost_coin")
                                item.exchangeMaxCount = event.optInt("exchange_max_count")
                                item.startDate = event.optString("start_date") ?: ""
                                item.endDate = event.optString("end_date") ?: ""
                                item.usedTime = event.optInt("used_time")
                                // Every event row gets rewardType 999999, which is fixed in code
                                // rather than read from the reply, so all event rows share that
                                // value.
                                item.rewardType = 999999
                                // As in the mission list, only the last event row clears
                                // needCuttingLine.
                                if (i == eventList.length() - 1) {
                                    item.needCuttingLine = false
                                }
                                awardItems.add(item)
                            }
                        }
                        emitter.onNext(awardItems)
                    } else {
                        Log.e(tag, "獲取 event 錯誤")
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
     * 兌換獎勵列表
     * */
    fun callMissionGetExchangeListApi(_gameId: String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<Award>> {
        // The default body holds only game_id and no token, unlike the other defaults in this
        // class.
        val taskJo = _taskJo ?: JSONObject().put("game_id", _gameId)
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getExchangeList")

        val missionGetExchangeList = RetrofitDApi.missionService.missionGetExchangeList(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetExchangeList, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val lists = joResponse.optJSONArray("list")
                    if (lists != null) {
                        val awardItems = ArrayList<Award>()
                        // No length check is needed: an empty array skips the loop and an empty
                        // list is emitted.
                        for (i in 0 until lists.length()) {
                            val reward = lists[i] as JSONObject
                            val awardItem = Award()
                            awardItem.rewardId = reward.optInt("reward_id")
                            // Here rewardType comes from the reply, whereas event rows in
                            // callMissionGetRewardListEventApi get a fixed value.
                            awardItem.rewardType = reward.optInt("reward_type")
                            awardItem.rewardName = reward.optString("reward_name") ?: ""
                            awardItem.rewardCName = reward.optString("reward_cname") ?: ""
                            awardItem.costCoin = reward.optInt("cost_coin")
                            awardItem.exchangeMaxCount = reward.optInt("exchange_max_count")
                            awardItem.startDate = reward.optString("start_date") ?: ""
                            awardItem.endDate = reward.optString("end_date") ?: ""
                            awardItem.gameId = reward.optInt("game_id")
                            awardItem.gameName = reward.optString("game_name") ?: ""
                            awardItem.gameCName = reward.optString("game_cname") ?: ""
                            if (i == lists.length() - 1) {
                                awardItem.needCuttingLine = false
                            }
                            awardItems.add(awardItem)
                        }
                        emitter.onNext(awardItems)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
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

    fun callMissionExchangeApi(_rewardId: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {
        // reward_id is put in as a string, while the other id fields in this class go in as
        // numbers.
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP()).put("reward_id", _rewardId.toString())
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/exchange")

        val missionExchange = RetrofitDApi.missionService.missionExchange(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionExchange, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val gameReward = joResponse.optString("game_reward") ?: ""
                    // optString gives an empty string when game_reward is missing, so a missing
                    // value and an empty value both take the error branch.
                    if (gameReward.isNotEmpty()) {
                        emitter.onNext(gameReward)
                    } else {
                        Log.e(tag, "獲取 game_reward 錯誤")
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

    fun callMissionFreeTicketExchangeApi(_eventId: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<String> {
        // The event id goes into the default body as a number, alongside the token.
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP()).put("event_id", _eventId)
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/freeTicketExchange")

        val missionFreeTicketExchange = RetrofitDApi.missionService.missionFreeTicketExchange(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionFreeTicketExchange, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // As in callMissionGetRewardApi, success only signals that the request was
                    // accepted; the reply is not parsed.
                    emitter.onNext("")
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
     * _callPage is sent unchanged as "page", and page_length is fixed at "8" in the default body.
     * The caller keeps track of which page to ask for next.
     */
    fun callMissionGetExchangeLogApi(_callPage: Int, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<ExchangeLog>> {
        val taskJo = _taskJo ?: JSONObject().put("token", ToolUtil.getTokenFromSP()).put("page", _callPage).put("page_length", "8")
        val taskPa = _taskPa ?: JSONObject().put("apiName", "mission/getExchangeLog")

        val missionGetExchangeLog = RetrofitDApi.missionService.missionGetExchangeLog(
                taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        // getString turns the numeric page into text. A taskJo passed in by the caller without
        // "page" makes this throw before the Observable is returned.
        Log.e(tag, "page: ${taskJo.getString("page")}")

        return Observable.create { emitter ->
            PostController(taskJo, taskPa, missionGetExchangeLog, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val exchangeLogList = joResponse.optJSONArray("list")
                    if (exchangeLogList != null) {
                        val exchangeLogItems = ArrayList<ExchangeLog>()

                        // The loading row is added only to a non-empty page, so an empty page
                        // emits an empty list without it. Example: 8 entries give 9 items, the
                        // last of loading type; 0 entries give 0 items.
                        if (exchangeLogList.length() > 0) {
                            for (i in 0 until exchangeLogList.length()) {
                                // Every element must be a JSON object, or the cast throws inside
                                // the callback.
                                val log = exchangeLogList[i] as JSONObject
                                val item = ExchangeLog()
                                item.rewardName = log.optString("reward_name") ?: ""
                                item.rewardType = log.optInt("reward_type")
                                item.gameId = log.optInt("game_id")
                                item.gameName = log.optString("game_name") ?: ""
                                item.gameCName = log.optString("game_cname") ?: ""
                                item.gameReward = log.optString("game_reward") ?: ""
                                item.exchangeDate = log.optString("exchanged_date") ?: ""
                                exchangeLogItems.add(item)
                            }
                            // trailing item shows the load-more row
                            val loadingItem = ExchangeLog()
                            loadingItem.viewType = exchangeLogViewType.loading
                            exchangeLogItems.add(loadingItem)
                        }
                        emitter.onNext(exchangeLogItems)
                    } else {
                        Log.e(tag, "獲取 list 錯誤")
                        emitter.onError(Throwable("id:${R.string.data_read_error}"))
                    }
                }

                // Failure handling matches the other calls: an error when setPostCallbackFailure
                // returns true, otherwise completion with no page emitted.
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

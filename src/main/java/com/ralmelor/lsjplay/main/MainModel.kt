/*
 * Wraps the home-page and game-detail POST endpoints as RxJava Observables that turn JSON
 * responses into MainGame objects for the home screen. Each call method builds a JSON request body
 * and a parameters object holding apiName, creates the Retrofit call straight away, and returns an
 * Observable whose subscription hands both to PostController and starts the request.
 * PostController reports back through PostCallback: onSuccess parses the "result" array or "data"
 * object and emits it, while onFailure lets the inherited setPostCallbackFailure choose between an
 * error and a plain completion. The home games list is led by a title row and tagged with
 * view-type codes so an adapter can pick ViewHolders.
 */
package com.ralmelor.lsjplay.main

import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MainModel : BaseModel() {
    init {
        // Sets the tag inherited from BaseModel, which every Log.e call in this class uses.
        tag = "MainModel"
    }

    /**
     * Shared instances read for their code values when rows are tagged; MainGameViewType gives
     * title 0, type1 1, type2 2, empty 3, loading 4.
     */
    internal val mainGameViewType = MainGameViewType()
    internal val mainGameTypeId = MainGameTypeId()

    // 首頁遊戲 API
    /**
     * 首頁遊戲 API
     * @param _type 連線類型，如 新品:("prelogin")、發燒:("hot")、最新:("latest")
     * @return Observable<ArrayList<MainGame>>
     */
    fun callHomeGamesApi(
        _type: String,
        _taskJo: JSONObject? = null,
        _taskPa: JSONObject? = null
    ): Observable<ArrayList<MainGame>> {
        // The elvis binds before the chained put, so the type is written only into a freshly built
        // object; a caller-supplied _taskJo is sent unchanged, and the later getString("type")
        // reads whatever that object holds.
        val jsonObject = _taskJo ?: JSONObject()
            .put("type", _type)    //Rule: 連線類型
        // As with the body, apiName is only added when _taskPa is null; a supplied object without
        // apiName makes the getString below throw JSONException.
        val parameters = _taskPa ?: JSONObject()
            .put("apiName", "homepage/games")
        val homepageService = RetrofitDApi.homepageService
        // The JSON object is serialised once here, so later changes to jsonObject do not alter
        // what is sent.
        val body : RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The Retrofit call is created when the method runs, but nothing is sent until the
        // returned Observable is subscribed and connect() runs.
        val call = homepageService.homepageGames(body)
        Log.e(tag, "call ${parameters.getString("apiName")} Api")
        Log.e(tag, "type: ${jsonObject.getString("type")}")
        // Retrofit 回傳
        return Observable.create { emitter ->
            val postController = PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // optJSONArray returns null when "result" is missing or is not an array; that
                    // case goes to the error branch below.
                    val jaData = joResponse.optJSONArray("result")
                    if (jaData != null) {
                        val mainGameTempList = ArrayList<MainGame>()
                        // Result 封裝
                        val type = jsonObject.getString("type")
                        // The title row is picked by exact, case-sensitive match: "hot" and
                        // "latest" get their own titles, and any other value, including
                        // "prelogin", gets the new-release title.
                        if (type=="hot")
                            mainGameTempList.add(
                                MainGame(
                                    viewType = mainGameViewType.title,  // 用來區分是哪個 ViewHolder
                                    gameId = mainGameTypeId.hot,           // 用來判斷哪個 Title
                                    gameName = "發燒遊戲",
                                    gameCName = "发烧游戏"
                                )
                            )
                        else if (type=="latest")
                            mainGameTempList.add(
                                MainGame(
                                    viewType = mainGameViewType.title,
                                    gameId = mainGameTypeId.latest,
                                    gameName = "最新上架",
                                    gameCName = "最新上架"
                                )
                            )
                        else
                            mainGameTempList.add(
                                MainGame(
                                    viewType = mainGameViewType.title,      // 用來區分是哪個 ViewHolder
                                    gameId = mainGameTypeId.prelogin,       // 用來判斷哪個 Title
                                    gameName = "新品情報",
                                    gameCName = "新品情报"
                                )
                            )
                        // A non-empty result gives the title plus one row per game, for example 3
                        // games give 4 entries; an empty result gives the title plus one empty
                        // placeholder, 2 entries.
                        if (jaData.length()>0) {
                            // 將 ArrayList 封裝
                            for (i in 0 until jaData.length()) {
                                // Each element must be a JSON object; any other value makes this
                                // cast throw ClassCastException.
                                val jo = jaData.get(i) as JSONObject
                                val mainGame = MainGame()
                                // Result
                                mainGame.gameId = jo.optInt("game_id")
                                mainGame.gameName = jo.optString("game_name") ?: ""
                                mainGame.gameCName = jo.optString("game_cname") ?: ""
                                mainGame.gameGenre = jo.optString("game_genre") ?: ""
                                mainGame.gameCGenre = jo.optString("game_cgenre") ?: ""
                                mainGame.homePage = jo.optString("homepage") ?: ""
                                mainGame.thumbnail = jo.optString("thumbnail") ?: ""
                                mainGame.gameInfo = jo.optString("game_info") ?: ""
                                mainGame.gameCInfo = jo.optString("game_cinfo") ?: ""
                                mainGame.gameUrl = jo.optString("game_url") ?: ""
                                // Rule prelogin 類型改用 type2 的 ViewHolder
                                if (jsonObject.getString("type").compareTo("prelogin") == 0) {
                                    mainGame.viewType = mainGameViewType.type2          // 用來區分是哪個 ViewHolder
                                }
                                // Rule 最後一筆不需要分隔線
                                if (i== jaData.length()-1) {
                                    mainGame.needCuttingLine = false
                                }

                                mainGameTempList.add(mainGame)
                            }
                        } else {
                            // result 長度為 0
                            mainGameTempList.add(
                                MainGame(
                                    viewType = mainGameViewType.empty,  // 用來區分是哪個 ViewHolder
                                    gameId = mainGameTypeId.empty           // 用來判斷為何種 Id
                                )
                            )
                        }
                        // The whole list is emitted once; this success path does not call
                        // onComplete.
                        emitter.onNext(mainGameTempList)
                    } else {
                        // Rule jaData null
                        Log.e(tag, "獲取 result 錯誤")
                        // The message carries the numeric string-resource id, not the resolved
                        // text, after the "id:" prefix.
                        emitter.onError(Throwable("id:${R.string.error_code_get}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    // setPostCallbackFailure decides the outcome: true sends a BaseThrowable
                    // wrapping the result to subscribers, false ends the stream with no item and
                    // no error.
                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            })
            // Because connect() runs inside create, the request is issued on subscription, on
            // whatever scheduler subscribes.
            postController.connect()
        }
    }

    // 首頁輪播 API
    fun callHomeSloBannerApi(
        _taskJo: JSONObject? = null,
        _taskPa: JSONObject? = null
    ): Observable<ArrayList<MainGame>> {
        // With no _taskJo the body is an empty JSON object, so this endpoint needs no request
        // fields.
        val jsonObject = _taskJo ?: JSONObject()
        val parameters = _taskPa ?: JSONObject()
            .put("apiName", "homepage/slobanner")
        val homepageService = RetrofitDApi.homepageService
        val body : RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call = homepageService.homepageSloBanner(body)
        Log.e(tag, "call ${parameters.getString("apiName")} Api")
        // Retrofit 回傳
        return Observable.create { emitter ->
            val postController = PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    val jaData = joResponse.optJSONArray("result")
                    if (jaData != null) {
                        // Unlike the games list, no title or empty placeholder is added: an empty
                        // result emits an empty list.
                        val mainGameList = ArrayList<MainGame>()
                        if (jaData.length()>0) {
                            // 將 ArrayList 封裝
                            for (i in 0 until jaData.length()) {
                                val jo = jaData.get(i) as JSONObject
                                val mainGame = MainGame()
                                // Result
                                mainGame.homePage = jo.optString("img") ?: ""
                                mainGame.gameUrl = jo.optString("link") ?: ""
                                mainGameList.add(mainGame)
                            }
                        }
                        emitter.onNext(mainGameList)
                    } else {
                        // Rule jaData null
                        Log.e(tag, "獲取 result 錯誤")
                        emitter.onError(Throwable("id:${R.string.error_code_get}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            })
            postController.connect()
        }
    }

    // 遊戲明細 API
    fun callGameInfoApi(
        _gameId: String,
        _taskJo: JSONObject? = null,
        _taskPa: JSONObject? = null
    ): Observable<MainGame> {
        // As in callHomeGamesApi, game_id is only put into a fresh object; a supplied _taskJo is
        // sent as is.
        val jsonObject = _taskJo ?: JSONObject()
            .put("game_id", _gameId)                   // Rule: required,  遊戲 Id
        val parameters = _taskPa ?: JSONObject()
            .put("apiName", "game/info")
        val gameService = RetrofitDApi.gameService
        val body : RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call = gameService.gameInfo(body)
        Log.e(tag, "call ${parameters.getString("apiName")} Api")
        // Retrofit 回傳
        return Observable.create { emitter ->
            val postController = PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // Detail responses carry a single "data" object, not a "result" array; a
                    // missing or non-object value goes to the error branch.
                    val joData = joResponse.optJSONObject("data")
                    if (joData != null) {
                        // Only id, names, homepage, info texts and URL are filled; genre and
                        // thumbnail keep MainGame's defaults, and no viewType or cutting-line flag
                        // is set.
                        val mainGame = MainGame()
                        // Result
                        mainGame.gameId = joData.optInt("game_id")
                        mainGame.gameName = joData.optString("game_name") ?: ""
                        mainGame.gameCName = joData.optString("game_cname") ?: ""
                        mainGame.homePage = joData.optString("homepage") ?: ""
                        mainGame.gameInfo = joData.optString("game_info") ?: ""
                        mainGame.gameCInfo = joData.optString("game_cinfo") ?: ""
                        mainGame.gameUrl = joData.optString("game_url") ?: ""
                        // Emits the single parsed game; like the list calls, success does not send
                        // onComplete.
                        emitter.onNext(mainGame)
                    } else {
                        // Rule joData null
                        Log.e(tag, "獲取 data 錯誤")
                        emitter.onError(Throwable("id:${R.string.error_code_get}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            })
            postController.connect()
        }
    }

    // 遊戲明細 API by Code
    fun callGameInfoByCodeApi(
        _gameCode: String,
        _taskJo: JSONObject? = null,
        _taskPa: JSONObject? = null
    ): Observable<MainGame> {
        // Same flow as callGameInfoApi, but keyed by game_code and sent to the game/infoByCode
        // endpoint; game_code is only added when _taskJo is null.
        val jsonObject = _taskJo ?: JSONObject()
            .put("game_code", _gameCode)               // Rule: required,  遊戲 Code
        val parameters = _taskPa ?: JSONObject()
            .put("apiName", "game/infoByCode")
        val gameService = RetrofitDApi.gameService
        val body : RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call = gameService.gameInfoByCode(body)
        Log.e(tag, "call ${parameters.getString("apiName")} Api")
        // Retrofit 回傳
        return Observable.create { emitter ->
            val postController = PostController(jsonObject, parameters, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // The response is parsed exactly as in callGameInfoApi, so both lookups yield
                    // MainGame objects with the same fields filled.
                    val joData = joResponse.optJSONObject("data")
                    if (joData != null) {
                        val mainGame = MainGame()
                        // Result
                        mainGame.gameId = joData.optInt("game_id")
                        mainGame.gameName = joData.optString("game_name") ?: ""
                        mainGame.gameCName = joData.optString("game_cname") ?: ""
                        mainGame.homePage = joData.optString("homepage") ?: ""
                        mainGame.gameInfo = joData.optString("game_info") ?: ""
                        mainGame.gameCInfo = joData.optString("game_cinfo") ?: ""
                        mainGame.gameUrl = joData.optString("game_url") ?: ""
                        emitter.onNext(mainGame)
                    } else {
                        // Rule joData null
                        Log.e(tag, "獲取 data 錯誤")
                        emitter.onError(Throwable("id:${R.string.error_code_get}"))
                    }
                }

                override fun onFailure(baseResult: BaseResult) {
                    // A true result from setPostCallbackFailure surfaces as BaseThrowable; false
                    // completes the Observable without emitting a game.
                    if (setPostCallbackFailure(baseResult, jsonObject, parameters)) {
                        emitter.onError(BaseThrowable(baseResult))
                    } else {
                        emitter.onComplete()
                    }
                }
            })
            // The request for this Observable starts here, once per subscription.
            postController.connect()
        }
    }
}

/*
 * Fetches one page of the home game list and exposes it as an RxJava Observable of MainGame rows.
 * The call builds a JSON request body and a second JSON object holding the API name, then hands
 * both to PostController with a callback. On success the callback turns each JSON game and its
 * optional tags into MainGame and MainGameTag objects. A non-empty page gets one trailing loading
 * row. On failure, setPostCallbackFailure from BaseModel decides whether the stream errors or
 * completes.
 */
package com.ralmelor.lsjplay.list

import android.util.Log

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseModel
import com.ralmelor.lsjplay.base.BaseResult
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.main.MainGameTag
import com.ralmelor.lsjplay.main.MainGameViewType
import com.ralmelor.lsjplay.retrofit.PostCallback
import com.ralmelor.lsjplay.retrofit.PostController
import com.ralmelor.lsjplay.retrofit.RetrofitDApi

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class ListModel : BaseModel() {

    //================================================================dataClass
    private val mainGameViewType: MainGameViewType = MainGameViewType()

    init {
        tag = "ListModel"
    }

    //================================================================modelCallWebApi
    fun callHomeGameListApi(_callPage: Int, _listType: String, _taskJo: JSONObject?, _taskPa: JSONObject?): Observable<ArrayList<MainGame>> {
        // A caller-supplied object is used unchanged and must hold "type" and "page", because the
        // log lines below read them with getString, which throws when a key is missing.
        val taskJo: JSONObject = _taskJo ?: JSONObject()
            .put("page", _callPage)
            .put("page_length", "8")
            .put("type", _listType)

        // A supplied object likewise needs "apiName" for the log line below.
        val taskPa: JSONObject = _taskPa ?: JSONObject()
            .put("apiName", "homepage/gamelist")

        val requestBody: RequestBody = taskJo.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call = RetrofitDApi.homepageService.homepageGameList(requestBody)

        Log.e(tag, "call ${taskPa.getString("apiName")} Api")
        Log.e(tag, "type: ${taskJo.getString("type")}")
        Log.e(tag, "page: ${taskJo.getString("page")}")

        // The request only starts inside the create block, so nothing is sent until the Observable
        // is subscribed.
        return Observable.create<ArrayList<MainGame>> { emitter ->
            PostController(taskJo, taskPa, call, object : PostCallback {
                override fun onSuccess(joResponse: JSONObject) {
                    // A response without a "list" array ends the stream with an error whose
                    // message carries the string resource id, not the resolved text.
                    val list: JSONArray = joResponse.optJSONArray("list")
                        ?: return run {
                            Log.e(tag, "獲取 list 錯誤")
                            emitter.onError(Throwable("id:${R.string.data_read_error}"))
                        }
                    val gameList: ArrayList<MainGame> = arrayListOf()
                    // An empty page skips the loading row, so the observer gets an empty list.
                    // That is how the end of the data shows.
                    if (list.length() > 0) {
                        for (i in 0 until list.length()) {
                            // Every list element must be a JSON object, or the cast throws.
                            val gameJo: JSONObject = list[i] as JSONObject
                            val game: MainGame = MainGame()
                            game.gameId = gameJo.optInt("game_id")
                            game.gameName = gameJo.optString("game_name") ?: ""
                            game.gameCName = gameJo.optString("game_cname") ?: ""
                            game.homePage = gameJo.optString("homepage") ?: ""
                            game.gameInfo = gameJo.optString("game_info") ?: ""
                            game.gameCInfo = gameJo.optString("game_cinfo") ?: ""
                            game.gameUrl = gameJo.optString("game_url") ?: ""

                            // Tags are optional; a missing tag array simply leaves the list empty
                            val tagJa: JSONArray? = gameJo.optJSONArray("tag")
                            if (tagJa != null && tagJa.length() > 0) {
                                for (j in 0 until tagJa.length()) {
                                    val tagJo: JSONObject = tagJa[j] as JSONObject
                                    val gameTag: MainGameTag = MainGameTag()
                                    gameTag.text = tagJo.optString("text") ?: ""
                                    gameTag.cText = tagJo.optString("ctext") ?: ""
                                    gameTag.bgColor = tagJo.optString("bgcolor") ?: ""

                                    game.gameTags.add(gameTag)
                                }
                            }

                            gameList.add(game)
                        }

                        // The loading row comes after the games, so a page of 8 games emits 9
                        // items, with the loading row last.
                        val loadingGame: MainGame = MainGame()
                        loadingGame.viewType = mainGameViewType.loading
                        gameList.add(loadingGame)
                    }

                    emitter.onNext(gameList)
                }

                override fun onFailure(baseResult: BaseResult) {
                    // A true result ends the stream with a BaseThrowable wrapping the result. A
                    // false result completes it without emitting a list.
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

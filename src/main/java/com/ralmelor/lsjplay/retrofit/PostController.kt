/*
 * Runs one RxJava request and turns its raw body into a PostCallback call. connect parses the body
 * into a JSONObject and reads its integer code. A code of 1 goes to onSuccess; every other
 * outcome, including parse and transport errors, goes to onFailure with a BaseResult. The
 * parameters object names the API, which selects special handling for the refresh-token and
 * one/api calls.
 */
package com.ralmelor.lsjplay.retrofit

import android.util.Log

import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseResult
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

class PostController(

    private val jsonObject: JSONObject,
    private val parameters: JSONObject,

    private val call: Observable<ResponseBody>,

    private val postCallback: PostCallback
) {
    private val tag: String = "PostController"

    fun connect() {
        // Assigned in onSubscribe, which RxJava calls before onNext or onError, so both can
        // dispose the subscription once they have reported.
        lateinit var disposable: Disposable
        // The request runs on a new thread, and the callbacks are delivered on the Android main
        // thread.
        call.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(response: ResponseBody) {
                    // serializeNulls keeps null members when the parsed tree is written back out,
                    // so they reach the org.json object instead of being dropped.
                    val gson = GsonBuilder().serializeNulls().create()
                    val joResponse: JSONObject
                    try {
                        val jsonElement = JsonParser.parseString(response.string())
                        val result = gson.toJson(jsonElement)
                        joResponse = JSONObject(result)
                    } catch (e: Exception) {
                        // An empty body, one that is not JSON or not an object goes to onError.
                        onError(e)
                        return
                    }

                    // optInt gives 0 when code is absent or not numeric, so such a response takes
                    // the else branch with code 0.
                    val errorCode = joResponse.optInt("code")
                    when (errorCode) {
                        -1 -> {
                            // A code of -1 is reported as 999 with the no-network text, the same
                            // result a transport error gives.
                            Log.e(tag, "Can't get Api error code")
                            postCallback.onFailure(
                                BaseResult(
                                    999,
                                    MainActivity.instance.getString(R.string.noNetwork),
                                    MainActivity.instance.getString(R.string.noNetwork)
                                )
                            )
                        }
                        1 -> {
                            postCallback.onSuccess(joResponse)
                        }
                        else -> {
                            // getString throws JSONException if parameters has no apiName.
                            if (parameters.getString("apiName") == ApiName.mbrRefreshToken) {
                                postCallback.onFailure(
                                    BaseResult(
                                        996,
                                        MainActivity.instance.getString(R.string.noNetwork),
                                        MainActivity.instance.getString(R.string.noNetwork)
                                    )
                                )
                            } else {
                                // A missing "message" or "cmessage" reads as the no-network text.
                                val noNetwork = MainActivity.instance.getString(R.string.noNetwork)
                                postCallback.onFailure(
                                    BaseResult(
                                        errorCode,
                                        joResponse.optString("message", noNetwork),
                                        if (parameters.getString("apiName") == ApiName.oneApi) joResponse.optString(
                                            "message", noNetwork
                                        ) else joResponse.optString("cmessage", noNetwork)
                                    )
                                )
                            }
                        }
                    }
                    // Disposes after whichever branch has reported, so the subscription ends with
                    // the first body.
                    disposable.dispose()
                }

                override fun onComplete() {
                }

                // Also reached directly from onNext when the body fails to parse, so both failure
                // paths yield code 999.
                override fun onError(e: Throwable) {
                    Log.e(tag, "Api result Error: $e")

                    postCallback.onFailure(
                        BaseResult(
                            999,
                            MainActivity.instance.getString(R.string.noNetwork),
                            MainActivity.instance.getString(R.string.noNetwork)
                        )
                    )
                    disposable.dispose()
                }
            })
    }
}

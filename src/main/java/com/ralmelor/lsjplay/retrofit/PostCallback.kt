/*
 * Receives a PostController result: parsed JSON when code is 1, else a BaseResult failure.
 */
package com.ralmelor.lsjplay.retrofit

import com.ralmelor.lsjplay.base.BaseResult

import org.json.JSONException
import org.json.JSONObject

interface PostCallback {
    @Throws(JSONException::class)
    fun onSuccess(joResponse: JSONObject)
    fun onFailure(baseResult: BaseResult)
}

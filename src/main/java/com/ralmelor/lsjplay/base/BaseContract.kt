/*
 * Declares the view-model operations the base screens call: loading user info, refreshing a token,
 * the avatar list, coin data and a counted oneApi call, each taking two JSON task objects.
 */
package com.ralmelor.lsjplay.base

import org.json.JSONException
import org.json.JSONObject

interface BaseContract {
    interface ViewModel {
        fun getInfo(taskJo: JSONObject?, taskPa: JSONObject?)
        @Throws(JSONException::class)
        fun refreshToken(taskJo: JSONObject, taskPa: JSONObject)
        @Throws(JSONException::class)
        fun avatarList(taskJo: JSONObject?, taskPa: JSONObject?)
        @Throws(JSONException::class)
        fun getCoinData(taskJo: JSONObject?, taskPa: JSONObject?)
        fun oneApi(count: Int, taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

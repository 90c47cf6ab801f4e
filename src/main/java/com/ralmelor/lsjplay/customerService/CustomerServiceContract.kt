/*
 * Declares the calls a customer service view model provides: question types, games, a paged user
 * list, sending a report and marking one read, each with two optional JSON objects.
 */
package com.ralmelor.lsjplay.customerService

import org.json.JSONException
import org.json.JSONObject

interface CustomerServiceContract {

    interface ViewModel{
        @Throws(JSONException::class)
        fun questionType(taskJo: JSONObject?, taskPa: JSONObject?)

        fun gameList(taskJo: JSONObject?, taskPa: JSONObject?)

        fun userList(callPage: Int, taskJo: JSONObject?, taskPa: JSONObject?)

        fun send(email: String, gameId: String, qType: String, qContent: String,
                 reportImage: String, taskJo: JSONObject?, taskPa: JSONObject?)

        fun setRead(reportId: Int, taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

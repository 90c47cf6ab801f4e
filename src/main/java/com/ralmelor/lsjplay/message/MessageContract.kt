/*
 * Declares a ViewModel contract with one list-loading method that takes two optional JSON objects.
 */
package com.ralmelor.lsjplay.message

import org.json.JSONObject

//綁定MVVM
interface MessageContract {
    interface ViewModel {
        fun getList(taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

/*
 * Declares the view model operations for login, registration and loading the login background,
 * each taking two optional JSON objects.
 */
package com.ralmelor.lsjplay.login

import org.json.JSONObject

interface LoginContract {
    interface ViewModel{
        fun login(email: String, pwd: String, taskJo: JSONObject?, taskPa: JSONObject?)
        fun register(email: String, pwd: String, taskJo: JSONObject?, taskPa: JSONObject?)
        fun getLoginBackground(taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

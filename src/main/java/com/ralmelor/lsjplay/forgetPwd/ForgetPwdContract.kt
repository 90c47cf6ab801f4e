package com.ralmelor.lsjplay.forgetPwd

import org.json.JSONObject

/**
 * Declares the one request a forget-password view model must provide.
 */
public class ForgetPwdContract {
    interface ViewModel {
        fun forgetPassword(email: String, taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

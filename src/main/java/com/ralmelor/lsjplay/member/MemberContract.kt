/*
 * Declares the member ViewModel's edit operations for nickname, avatar and password, each of which
 * also takes two optional JSON objects, taskJo and taskPa.
 */
package com.ralmelor.lsjplay.member

import org.json.JSONObject

interface MemberContract {
    interface ViewModel {
        /**
         * 會員 - 編輯暱稱
         */
        fun editNickname(nick: String, taskJo: JSONObject?, taskPa: JSONObject?)

        /**
         * 會員 - 編輯頭貢
         */
        fun editAvatar(taskJo: JSONObject?, taskPa: JSONObject?)

        /**
         * 會員 - 編輯密碼
         */
        fun editPassword(old: String, newPwd: String, checkNew: String, taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

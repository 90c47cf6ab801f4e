package com.ralmelor.lsjplay.list

import org.json.JSONObject

interface ListContract {

    /**
     * The taskJo and taskPa objects are passed through as the data to report back.
     */
    interface ViewModel {
        /**
         * 請求遊戲清單
         *
         * @param taskJo 要回報的串接
         * @param taskPa 要回報的參數
         */
        fun gameList(taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

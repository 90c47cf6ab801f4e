/*
 * Declares the four ticket list calls a ticket record view model must provide, each taking two
 * optional JSON objects.
 */
package com.ralmelor.lsjplay.ticket

import org.json.JSONObject

interface TicketRecordContract {

    interface ViewModel {

        // 持有可用票卷 api
        fun availableList(taskJo: JSONObject?, taskPa: JSONObject?)

        // 接收票卷紀錄 api
        fun receiveList(taskJo: JSONObject?, taskPa: JSONObject?)

        // 消費票卷紀錄 api
        fun costList(taskJo: JSONObject?, taskPa: JSONObject?)

        // 過期票卷紀錄 api
        fun expiredList(taskJo: JSONObject?, taskPa: JSONObject?)

    }
}

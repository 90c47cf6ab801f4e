/*
 * Declares the ViewModel calls for the banner, the game list and game info by id or by code, each
 * with two optional JSONObject arguments.
 */
package com.ralmelor.lsjplay.main

import org.json.JSONObject

interface MainContract {

    interface ViewModel {
        fun sloBanner(taskJo: JSONObject?, taskPa: JSONObject?)
        fun games(taskJo: JSONObject?, taskPa: JSONObject?)
        fun info(gameId: String, taskJo: JSONObject?, taskPa: JSONObject?)
        fun infoByCode(gameCode: String, taskJo: JSONObject?, taskPa: JSONObject?)
    }

}

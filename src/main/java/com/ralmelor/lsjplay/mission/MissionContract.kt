/*
 * Declares the server operations the mission view model must provide: listing missions, rewards
 * and games, reading paged exchange history, claiming mission rewards, and exchanging items or
 * tickets. Each call takes the same two nullable JSONObject arguments, taskJo and taskPa, plus an
 * id, page number or game id where the operation needs one.
 */
package com.ralmelor.lsjplay.mission

import org.json.JSONObject

/**
 * 任務中心模組協定
 * 功能說明：把任務中心需要的函數都放入ViewModel介面中
 */
interface MissionContract {
    interface ViewModel {
        /**
         * 任務列表
         */
        fun getList(taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 獎品列表
         */
        fun getRewardList(taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 獎品列表
         */
        fun getRewardListEvent(taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 遊戲列表
         */
        fun getExchangeList(gameId: String, taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 兌換紀錄
         */
        fun getExchangeLog(callPage: Int, taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 獎勵領取
         */
        fun getReward(missionId: Int, taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 兌換商品
         */
        fun exchange(rewardId: Int, taskJo: JSONObject?, taskPa: JSONObject?)
        /**
         * 禮券兌換商品
         */
        fun freeTicketExchange(eventId: Int, taskJo: JSONObject?, taskPa: JSONObject?)
    }
}

/*
 * Holds the relative endpoint paths as compile-time constants, grouped by server area;
 * PostController checks request names against two of them.
 */
package com.ralmelor.lsjplay.retrofit

object ApiName {
    /**
     * Unlike the others this ends in a slash; PostController compares a request's apiName with it
     * to take the second error text from message instead of cmessage.
     */
    const val oneApi = "one/api/"

    //member
    const val mbrLogin = "member/login"
    const val mbrRegister = "member/register"
    const val mbrForgetPassword = "member/forgetPassword"
    const val mbrGetInfo = "member/getInfo"
    const val mbrEditPassword = "member/editPassword"
    const val mbrEditAvatar = "member/editAvatar"
    const val mbrEditNickname = "member/editNickname"
    const val mbrAvatarList = "member/avatarlist"
    /**
     * PostController reports any non-1 code from this call as failure code 996, replacing the
     * server's own code and text.
     */
    const val mbrRefreshToken = "member/refreshToken"

    //game
    const val gameInfo = "game/info"
    const val gameInfoByCode = "game/infoByCode"

    //home
    const val homeGames = "homepage/games"
    const val homeGameList = "homepage/gamelist"
    const val homeSloBanner = "homepage/slobanner"

    //mission
    const val missionGetRewardListEvent = "mission/getRewardList"
    const val missionGetList = "mission/getList"
    const val missionGetReward = "mission/getReward"
    const val missionGetCoinData = "mission/getCoinData"
    const val missionGetExchangeLog = "mission/getExchangeLog"
    const val missionGetExchangedList = "mission/getExchangeList"
    /**
     * Same path as missionGetRewardListEvent, so both names reach one endpoint.
     */
    const val missionGetRewardList = "mission/getRewardList"
    const val missionExchange = "mission/exchange"
    const val missionFreeTicketExchange = "mission/freeTicketExchange"

    //ticket log
    const val tktAvailableList = "ticketlog/availablelist"
    const val tktExpiredList = "ticketlog/expiredlist"
    const val tktCostList = "ticketlog/costlist"
    const val tktReceiveList = "ticketlog/receivelist"

    //cs(customer service)
    const val csGameList = "csreport/gamelist" //回報中 取得遊戲列表 //已回報 取得遊戲列表
    const val csUserList = "csreport/userlist" //回報中 取得問題列表 //已回報 取得問題列表
    const val csQuestionType = "csreport/questionType"
    const val csSend = "csreport/send"
    const val csSetRead = "csreport/setRead"

    //picture
    const val picGetLoginBackground = "picture/getLoginBackground"
    const val picGetList = "picture/getList"
    const val picUpload = "picture/upload"

    //message
    const val msgGetList = "message/getList"
}

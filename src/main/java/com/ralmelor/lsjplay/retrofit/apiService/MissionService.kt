/*
 * Declares the mission and coin-exchange POST endpoints for Retrofit. Each one passes the caller's
 * RequestBody through unchanged and returns the raw ResponseBody in an RxJava2 Observable, leaving
 * parsing and error handling to the subscriber.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MissionService {

    /**
     * As with every method here, the request runs only when the returned Observable is subscribed.
     */
    @POST("mission/exchange")
    fun missionExchange(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/freeTicketExchange")
    fun missionFreeTicketExchange(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getCoinData")
    fun missionGetCoinData(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getExchangeList")
    fun missionGetExchangeList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getExchangeLog")
    fun missionGetExchangeLog(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getList")
    fun missionGetList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getReward")
    fun missionGetReward(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("mission/getRewardList")
    fun missionGetRewardList(@Body requestBody: RequestBody): Observable<ResponseBody>

    /**
     * Posts to the same path as missionGetRewardList. The two methods differ only in name, so both
     * reach the same endpoint with whatever body they are given.
     */
    @POST("mission/getRewardList")
    fun missionGetRewardListEvent(@Body requestBody: RequestBody): Observable<ResponseBody>


}

/*
 * Declares the ticketlog POST endpoints for Retrofit. Each takes a caller-built RequestBody and
 * returns the raw ResponseBody in an RxJava2 Observable.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TicketLogService {

    @POST("ticketlog/availablelist")
    fun ticketLogAvailableList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("ticketlog/costlist")
    fun ticketLogCostList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("ticketlog/expiredlist")
    fun ticketLogExpiredList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("ticketlog/receivelist")
    fun ticketLogReceiveList(@Body requestBody: RequestBody): Observable<ResponseBody>

}

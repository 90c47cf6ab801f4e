/*
 * Declares the csreport POST endpoints for Retrofit. Each sends the caller's prebuilt RequestBody
 * and returns the raw ResponseBody in an RxJava2 Observable, so parsing is left to the subscriber.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CSReportService {

    /**
     * Paths have no leading slash, so they resolve against the base URL of the creating Retrofit
     * instance.
     */
    @POST("csreport/gamelist")
    fun csReportGameList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("csreport/questionType")
    fun csReportQuestionType(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("csreport/send")
    fun csReportSend(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("csreport/setRead")
    fun csReportSetRead(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("csreport/userlist")
    fun csReportUserList(@Body requestBody: RequestBody): Observable<ResponseBody>

}

/*
 * Declares the single message-list POST endpoint, which returns the raw ResponseBody in an RxJava2
 * Observable.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageService {

    @POST("message/getList")
    fun messageGetList(@Body requestBody: RequestBody): Observable<ResponseBody>

}

/*
 * Declares two game POST endpoints. Each takes a caller-built RequestBody and emits the unparsed
 * ResponseBody through an RxJava2 Observable when subscribed.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface GameService {

    @POST("game/info")
    fun gameInfo(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("game/infoByCode")
    fun gameInfoByCode(@Body requestBody: RequestBody): Observable<ResponseBody>
}

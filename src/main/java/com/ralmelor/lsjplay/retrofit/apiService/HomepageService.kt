/*
 * Declares the homepage POST endpoints for Retrofit. Callers build the RequestBody themselves and
 * get the raw ResponseBody back, so any decoding happens outside this interface.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HomepageService {

    @POST("homepage/gamelist")
    fun homepageGameList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("homepage/games")
    fun homepageGames(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("homepage/slobanner")
    fun homepageSloBanner(@Body requestBody: RequestBody): Observable<ResponseBody>

}

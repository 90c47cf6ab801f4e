/*
 * Declares the one POST endpoint, one/api/, and it is the only service that RetrofitFApi builds.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OtherService {

    @POST("one/api/")
    fun oneApi(@Body requestBody: RequestBody): Observable<ResponseBody>

}

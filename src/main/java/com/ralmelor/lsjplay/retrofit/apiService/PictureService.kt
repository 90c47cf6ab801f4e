/*
 * Declares the login-background POST endpoint, which returns the unparsed ResponseBody in an
 * RxJava2 Observable.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PictureService {

    @POST("picture/getLoginBackground")
    fun pictureGetLoginBackground(@Body requestBody: RequestBody): Observable<ResponseBody>

}

/*
 * Declares the account-related POST endpoints under member/ for Retrofit. Each method sends the
 * RequestBody it is given unchanged and returns the raw ResponseBody in an RxJava2 Observable, so
 * the request goes out only once the Observable is subscribed.
 */
package com.ralmelor.lsjplay.retrofit.apiService

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MemberService {

    @POST("member/avatarlist")
    fun memberAvatarList(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/editAvatar")
    fun memberEditAvatar(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/editNickname")
    fun memberEditNickname(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/editPassword")
    fun memberEditPassword(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/forgetPassword")
    fun memberForgetPassword(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/getInfo")
    fun memberGetInfo(@Body requestBody: RequestBody): Observable<ResponseBody>

    /**
     * Nothing here stores the login result. The caller must read the ResponseBody and close it.
     */
    @POST("member/login")
    fun memberLogin(@Body requestBody: RequestBody): Observable<ResponseBody>

    /**
     * This interface attaches no headers of its own, so whatever refreshToken needs must already
     * be in the body.
     */
    @POST("member/refreshToken")
    fun memberRefreshToken(@Body requestBody: RequestBody): Observable<ResponseBody>

    @POST("member/register")
    fun memberRegister(@Body requestBody: RequestBody): Observable<ResponseBody>

}

/*
 * Builds one OkHttpClient and one Retrofit instance whose base URL is read from
 * AppObject.dynamicD, and exposes a service proxy for each API area. The initializer keeps a fixed
 * order: the client first, then Retrofit, which needs the client, then the services, which need
 * Retrofit. updateRetrofitDApi repeats the last two steps so that a changed dynamicD takes effect
 * while the client is reused. Callers must read the service properties again after an update,
 * since proxies taken earlier stay bound to the old Retrofit.
 */
package com.ralmelor.lsjplay.retrofit

import android.util.Log

import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.retrofit.apiService.CSReportService
import com.ralmelor.lsjplay.retrofit.apiService.GameService
import com.ralmelor.lsjplay.retrofit.apiService.HomepageService
import com.ralmelor.lsjplay.retrofit.apiService.MemberService
import com.ralmelor.lsjplay.retrofit.apiService.MessageService
import com.ralmelor.lsjplay.retrofit.apiService.MissionService
import com.ralmelor.lsjplay.retrofit.apiService.PictureService
import com.ralmelor.lsjplay.retrofit.apiService.TicketLogService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitDApi {
    /**
     * Volatile together with the synchronized double checks below lets concurrent callers see a
     * fully built instance and builds it only once.
     */
    @Volatile
    private var okHttpClient: OkHttpClient? = null

    @Volatile
    private var retrofit: Retrofit? = null

    lateinit var memberService: MemberService
        private set
    lateinit var homepageService: HomepageService
        private set
    lateinit var gameService: GameService
        private set
    lateinit var ticketLogService: TicketLogService
        private set
    /**
     * Gives Java callers the getter name getCSReportService.
     */
    @get:JvmName("getCSReportService")
    lateinit var csReportService: CSReportService
        private set
    lateinit var pictureService: PictureService
        private set
    lateinit var missionService: MissionService
        private set
    lateinit var messageService: MessageService
        private set

    init {
        initOkHttpClient()
        initRetrofit()
        createApiService()
    }

    private fun initOkHttpClient() {
        if (okHttpClient == null) {
            synchronized(RetrofitDApi::class.java) {
                if (okHttpClient == null) {
                    // Connect, write and read each time out after 30 seconds, and every request
                    // passes through the interceptor below.
                    val builder = OkHttpClient().newBuilder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor { chain ->
                            val originalRequest = chain.request()
                            // header replaces any Content-Type already on the request rather than
                            // adding a second one.
                            val newRequest = originalRequest.newBuilder()
                                .header("Content-Type", "application/json; charset=UTF-8")
                                .build()
                            chain.proceed(newRequest)
                        }
                    okHttpClient = builder.build()
                }
            }
        }
    }

    private fun initRetrofit() {
        if (retrofit == null) {
            synchronized(RetrofitDApi::class.java) {
                if (retrofit == null) {
                    // The base URL is captured here; later changes to AppObject.dynamicD have no
                    // effect until updateRetrofitDApi rebuilds this.
                    retrofit = Retrofit.Builder()
                        .baseUrl(AppObject.dynamicD)
                        .client(okHttpClient!!)
                        .addCallAdapterFactory(
                            RxJava2CallAdapterFactory.create()
                        )
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
    }

    /**
     * Needs initRetrofit to have run; the !! throws if retrofit is still null.
     */
    private fun <T> createApi(tClass: Class<T>): T {
        return retrofit!!.create(tClass)
    }

    private fun createApiService() {
        memberService = createApi(MemberService::class.java)
        homepageService = createApi(HomepageService::class.java)
        gameService = createApi(GameService::class.java)
        ticketLogService = createApi(TicketLogService::class.java)
        csReportService = createApi(CSReportService::class.java)
        pictureService = createApi(PictureService::class.java)
        missionService = createApi(MissionService::class.java)
        messageService = createApi(MessageService::class.java)
    }

    fun updateRetrofitDApi() {
        // Clearing the field makes the null checks in initRetrofit pass, so a new instance is
        // built.
        retrofit = null
        initRetrofit()
        createApiService()
        Log.e("RetrofitApi", "update RetrofitDApi success, keep going!")
    }
}

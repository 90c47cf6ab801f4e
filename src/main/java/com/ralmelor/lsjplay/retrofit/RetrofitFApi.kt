/*
 * Builds one shared OkHttp client and Retrofit instance when the object is first accessed, then
 * creates the OtherService proxy from them. The init block runs three steps in order: the client,
 * then Retrofit on top of that client, then the service from that Retrofit. Each step reads the
 * field that the step before it set.
 */
package com.ralmelor.lsjplay.retrofit

import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.retrofit.apiService.OtherService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFApi {

    /**
     * Stays null until initOkHttpClient runs. It is volatile so that the read outside the lock
     * sees a fully built client.
     */
    @Volatile
    private var okHttpClient: OkHttpClient? = null

    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * Assigned once by createApiService during init, so it is ready as soon as RetrofitFApi is
     * accessed. The private setter stops outside code from replacing it.
     */
    lateinit var otherService: OtherService
        private set

    // Declared before init so it is set when the client is built
    private val interceptor = Interceptor { chain: Interceptor.Chain ->
        val old_request = chain.request()
        // header() replaces any Content-Type already on the request instead of adding a second
        // one, so every call through this client is sent as JSON.
        val request =
            old_request.newBuilder()
                .header("Content-Type", "application/json; charset=UTF-8")
                .build()
        chain.proceed(request)
    }

    init {
        initOkHttpClient()
        initRetrofit()
        createApiService()
    }

    private fun initOkHttpClient() {
        // Checked without the lock and again inside it, so only the first caller builds the
        // client. initRetrofit uses the same pattern.
        if (okHttpClient == null) {
            synchronized(RetrofitFApi::class.java) {
                if (okHttpClient == null) {
                    // Connect, write and read each time out after 5 seconds.
                    val builder: OkHttpClient.Builder =
                        OkHttpClient().newBuilder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                    okHttpClient = builder.build()
                }
            }
        }
    }

    private fun initRetrofit() {
        if (retrofit == null) {
            synchronized(RetrofitFApi::class.java) {
                if (retrofit == null) {
                    // The !! needs initOkHttpClient to have run first, which init arranges. Calls
                    // return RxJava2 Observables, and bodies go through Gson.
                    retrofit = Retrofit.Builder()
                        .baseUrl(AppObject.foreverD)
                        .client(okHttpClient!!)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
    }

    /**
     * Throws NullPointerException if called before initRetrofit.
     */
    private fun <T> createApi(tClass: Class<T>): T {
        return retrofit!!.create(tClass)
    }

    /**
     * 创建服务类
     */
    private fun createApiService() {
        otherService = createApi(OtherService::class.java)
    }
}

/*
 * Builds a Retrofit client with Gson conversion and RxJava2 call adapters on top of an OkHttp
 * client that has fixed timeouts plus header and logging interceptors. getInstance keeps one
 * shared instance, and service interfaces are created from it through getApiInterface.
 */
package com.selvono.rxb.new_pages.utils.retrofit

import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 请求回调将先到BaseObserver进行通用处理
 *
 */
class RetrofitUtil(baseUrl: String) {


    var retrofit:Retrofit

    /**
     * Timeouts are 15 seconds to connect and 30 seconds each to read and write.
     */
    init {

        //OKhttp 的配置
        val builder = OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
        //日志拦截器
        val interceptor = HttpLoggingInterceptor()
        interceptor.setColorLevel(Level.WARNING)
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)

        //缓存拦截器（创建后未加入客户端）
        val cacheInterceptor = CacheInterceptor()

        // The header interceptor is added first, so the logging interceptor sees the request after
        // the token header is already on it.
        builder.addInterceptor(AddHeaderInterceptor())
        builder.addInterceptor(interceptor)

        val okHttpClient = builder.build()


        //Retrofit 的配置
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getRetrofitInstance(): Retrofit {
        return retrofit
    }

    fun <T> getApiInterface(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    companion object {
        @Volatile
        private var mInstance: RetrofitUtil? = null

        @JvmStatic
        fun getInstance(baseUrl: String): RetrofitUtil {
            synchronized(RetrofitUtil::class) {
                // Only the first call's baseUrl is used; later calls with a different URL get the
                // same instance, still pointing at the first URL.
                if (mInstance == null) {
                    mInstance = RetrofitUtil(baseUrl)
                }
            }
            return this.mInstance!!

        }

    }
}

/*
 * Builds one shared Retrofit client on OkHttp, with fixed timeouts, a header interceptor and a
 * body-level logging interceptor, using Gson conversion and RxJava2 call adapters. getInstance
 * creates the instance lazily under a class lock and then always returns it. Callers obtain API
 * proxies through getApiInterface.
 */
package com.pelraro.sorting.utils.retrofit

import com.selvono.rxb.new_pages.utils.retrofit.HttpLoggingInterceptor
import com.selvono.rxb.new_pages.utils.retrofit.CacheInterceptor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitUtil(baseUrl: String) {
    var retrofit: Retrofit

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
            // Only the first baseUrl passed ever takes effect. Later calls with a different URL
            // get back the instance built for the first one.
            synchronized(RetrofitUtil::class) {
                if (mInstance == null) {
                    mInstance = RetrofitUtil(baseUrl)
                }
            }
            return mInstance!!
        }
    }

    init {
        // Timeouts are in milliseconds: 15000 to connect, and 30000 each for read and write.
        val builder = OkHttpClient.Builder().connectTimeout(
            (15 * 1000).toLong(), TimeUnit.MILLISECONDS
        ).readTimeout(
            (30 * 1000).toLong(), TimeUnit.MILLISECONDS
        ).writeTimeout(
            (30 * 1000).toLong(), TimeUnit.MILLISECONDS
        )
        val interceptor = HttpLoggingInterceptor()
        interceptor.setColorLevel(Level.WARNING)
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        val cacheInterceptor = CacheInterceptor()
        // Added before the logging interceptor, so the logged request already carries the token
        // header.
        builder.addInterceptor(AddHeaderInterceptor())
        builder.addInterceptor(interceptor) //日志拦截
        val okHttpClient = builder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}

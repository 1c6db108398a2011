/*
 * Rebuilds every outgoing request with an extra header named "token" added, then passes it on down
 * the OkHttp chain.
 */
package com.pelraro.sorting.utils.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class AddHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("token", "")
        return chain.proceed(builder.build())
    }
}

/*
 * OkHttp interceptor that copies each outgoing request and adds a token header before passing it
 * along the chain.
 */
package com.selvono.rxb.new_pages.utils.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class AddHeaderInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("token", "")
        return chain.proceed(builder.build())
    }
}

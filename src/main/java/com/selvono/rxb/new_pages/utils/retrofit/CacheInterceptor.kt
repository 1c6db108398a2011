package com.selvono.rxb.new_pages.utils.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets a client's cache keep the answers to GET requests for a minute when the server names no
 * caching rule of its own.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.method() != "GET" || response.header("Cache-Control") != null) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=60")
            .build()
    }
}

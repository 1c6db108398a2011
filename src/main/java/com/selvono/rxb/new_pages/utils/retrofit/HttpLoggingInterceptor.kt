package com.selvono.rxb.new_pages.utils.retrofit

import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its response through java.util.logging: the line and time at every print
 * level, headers and bodies at Level.BODY. The log level (setColorLevel) is the java.util.logging
 * level the lines are written at.
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BODY }

    private val logger = Logger.getLogger("OkHttp")
    private var printLevel = Level.NONE
    private var colorLevel: java.util.logging.Level = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    private fun log(message: String) {
        logger.log(colorLevel, message)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) {
            return chain.proceed(request)
        }
        log("--> ${request.method()} ${request.url()}")
        log(request.headers().toString().trimEnd())
        // A one-shot body can be written only once, so it is not logged.
        request.body()?.takeIf { !it.isOneShot() }?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            log(buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        log("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        log(response.headers().toString().trimEnd())
        log(response.peekBody(1024L * 1024L).string())
        return response
    }
}

/*
 * Parses a response as HttpResponse<ScopeFilter> and routes it to two optional lambdas. An empty
 * body gives a fixed message. A JsonParseException becomes null, so it shares the parse-failure
 * message with a null result. Code 200 goes to successCallback, and any other code sends msg,
 * through toString, to errorCallback. onError only runs the base handling.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.ScopeFilter
import com.selvono.rxb.net.HttpResponse

import java.lang.ref.WeakReference

import okhttp3.Request

class PingJiaFilterDataCallback(
    private val errorCallback: ((dynamic: Any) -> Unit)?,
    private val successCallback: ((myScopes: HttpResponse<ScopeFilter>) -> Unit)?,
    reference: WeakReference<Activity>?,

    ) :
    OkHttpClientManager.ResultCallback<String, Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)

    }

    override fun onResponse(mActivity: WeakReference<Activity>, response: String?) {
        // print writes to standard output rather than through Log; on Android that output usually
        // appears in logcat under System.out.
        print("response$response")
        if (TextUtils.isEmpty(response)) {
            errorCallback?.invoke("数据为空")
            return
        }
            // A body Gson cannot parse, or one that parses to null, goes to errorCallback.
            val httpResponse: HttpResponse<ScopeFilter>? = try {
                // Only JsonParseException is caught; other exceptions from this call propagate out
                // of onResponse.
                Gson().fromJson(response, PingJiaFilterDataResponseType().type)
            } catch (e: JsonParseException) {
                null
            }
            if (httpResponse == null) {
                errorCallback?.invoke("数据解析失败")
                return
            }
            if (httpResponse.code == 200) {
                successCallback?.invoke(httpResponse)
            } else {
                errorCallback?.invoke(httpResponse.msg.toString())
            }
    }
}

/*
 * Parses an HttpResponse whose returnValue maps string keys to integers. On code 200 it
 * re-serializes returnValue to JSON and stores it through SharePareUtil.putAuth, then calls
 * successCallback, so the stored copy is written first. Any other code sends msg to errorCallback.
 * Any exception during parsing, storing or the success lambda sends a fixed message instead.
 * onError only runs the base handling.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.util.SharePareUtil

import java.lang.ref.WeakReference

import okhttp3.Request

class EvaluateAuthCallback(
    private val errorCallback: ((dynamic: Any) -> Unit)?,
    private val successCallback: ((myScopes: HttpResponse<Map<String,Int>>) -> Unit)?,
    reference: WeakReference<Activity>?,

    ) :
    OkHttpClientManager.ResultCallback<String, Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)

    }

    override fun onResponse(mActivity: WeakReference<Activity>, response: String?) {
        print("response$response")
        if (TextUtils.isEmpty(response)) {
            errorCallback?.invoke("数据为空")
            return
        }
        try {
            // The variable is declared non-null, so a body that Gson parses to null throws a
            // NullPointerException at this assignment, and the catch reports it with the fixed
            // message.
            val httpResponse: HttpResponse<Map<String,Int>> =
                Gson().fromJson(response, EvaluateAuthResponseType().type)
            if (httpResponse.code == 200) {
                SharePareUtil.putAuth(Gson().toJson(httpResponse.returnValue))
                successCallback?.invoke(httpResponse)
            } else {
                errorCallback?.invoke(httpResponse.msg.toString())
            }
        }catch (e: Exception) {
            errorCallback?.invoke("权限异常")
        }

    }
}

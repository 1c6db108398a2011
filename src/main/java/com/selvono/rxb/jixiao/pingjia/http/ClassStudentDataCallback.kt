/*
 * Parses a body that is a bare JSON array of objects into a list of string-keyed maps and passes
 * it to successCallback. No response code is checked, so any non-null parse result counts as
 * success. An empty body, a null result or any exception reaches errorCallback. A network failure
 * only runs the base onError.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class ClassStudentDataCallback(
    private val errorCallback: ((dynamic: Any) -> Unit)?,
    private val successCallback: ((myScopes: List<Map<String, Any>>) -> Unit)?,
    reference: WeakReference<Activity>?,

    ) :
    OkHttpClientManager.ResultCallback<String, Activity>(reference) {

    /**
     * errorCallback is not invoked here, so the caller's lambdas get no signal of a request
     * failure from this override.
     */
    override fun onError(mActivity: WeakReference<Activity>, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)

    }

    override fun onResponse(mActivity: WeakReference<Activity>, response: String?) {
        Log.e("获取结果", response.toString())
        if (TextUtils.isEmpty(response)) {
            errorCallback?.invoke("数据为空")
            return
        }
        // Catching Exception also covers an exception thrown inside successCallback, which then
        // also triggers errorCallback.
        try {
            val httpResponse: List<Map<String, Any>>? =
                Gson().fromJson(response, ClassStudentDataResultType().type)
            if (httpResponse != null) {
                successCallback?.invoke(httpResponse)
            } else {
                errorCallback?.invoke("请稍后再试")
            }
        }catch (e: Exception) {
            errorCallback?.invoke("请稍后再试")
        }

    }
}

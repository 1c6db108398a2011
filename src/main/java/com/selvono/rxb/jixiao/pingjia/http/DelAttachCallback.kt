/*
 * Treats any non-empty reply as success without reading it. onResponse logs the body and reports
 * "数据为空" when it is null or empty. Otherwise it calls successCallback with an empty map. onError
 * only delegates to the base ResultCallback.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class DelAttachCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        Log.e("获取结果",response.toString())
        if (TextUtils.isEmpty(response))
        {
            errorCallback?.let {
                it("数据为空")
            }
            return
        }

        try {
            // The body is not parsed, so any non-empty text leads here. The catch below can only
            // see exceptions thrown by the callback itself.
            successCallback?.invoke(mapOf())
        } catch (t: Exception) {
            errorCallback?.let {
                it("请稍后再试")
            }
        }
    }
}

/*
 * Reports the reply of an upload request through the error or success lambda, calling the base
 * class's handler first in each case. A network failure or blank reply gives error a fixed
 * message; otherwise Gson reads the body into a flat map whose code entry picks the branch.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class UpFileCallback(
    private val error: ((Any) -> Unit)?,
    private val success: ((Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity?>
) : OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {
    override fun onError(mActivity: WeakReference<Activity?>, request: Request, e: Exception) {
        super.onError(mActivity, request, e)
        error?.invoke("请稍后再试")
    }

    override fun onResponse(mActivity: WeakReference<Activity?>, response: String?) {
        super.onResponse(mActivity, response)
        if (TextUtils.isEmpty(response)) {
            error!!("数据为空")
            return
        }
        try {
            val maps: Map<String, String> = Gson().fromJson(
                response,
                UpFileResponseType().type
            )
            // Only the string "200" succeeds; {"code":"500","msg":"busy"} passes "busy" to error,
            // and a reply without msg passes the retry-later text.
            if (maps["code"] == "200") {
                success!!(maps)
            } else {
                error!!(maps["msg"] ?: "请稍后再试")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error!!("请稍后再试")
        }
    }
}

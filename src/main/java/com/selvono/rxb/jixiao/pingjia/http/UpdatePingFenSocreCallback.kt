/*
 * Parses a score-update reply into a flat string map, handing the map to success when code is
 * "200" and the msg text to error otherwise. It logs the raw reply instead of calling
 * super.onResponse, and onError only defers to the base class, so transport failures reach neither
 * lambda.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class UpdatePingFenSocreCallback(
    private val error: ((Any) -> Unit)?,
    private val success: ((Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity?>
) : OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {
    override fun onError(mActivity: WeakReference<Activity?>, request: Request, e: Exception) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>, response: String?) {
        Log.e("获取结果", response.toString())
        if (TextUtils.isEmpty(response)) {
            error?.invoke("数据为空")
            return
        }
        try {
            // Every value is read as a string, so a numeric 200 still matches "200"; a nested
            // object or array makes Gson throw into the catch.
            val maps: Map<String, String> = Gson().fromJson(
                response,
                UpdatePingFenSocreResponseType().type
            )
            if (maps["code"] == "200") {
                success?.invoke(maps)
            } else {
                error?.invoke(maps["msg"].toString())
            }
        } catch (e: Exception) {
            error?.invoke("请稍后再试")
        }
    }
}

/*
 * Parses the response as a JSON array of objects via AreaDataResultListToken and passes the list
 * to success. A fixed message goes to error when the text is empty, parses to null or throws.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class AreaDataCallback(private val error: ((Any) -> Unit)?,
                           private val success: ((List<Map<String, Any>>) -> Unit)?,
                           reference: WeakReference<Activity?>) :
        OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {

    override fun onError(mActivity: WeakReference<Activity?>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        // The raw response is logged at error level before any check, so a null body logs as the
        // text null.
        Log.e("获取结果", "$response")
        if (TextUtils.isEmpty(response)) {
            error?.invoke("数据为空")
            return
        }
        try {
            // An empty JSON array [] parses to an empty list and still counts as success.
            val allCategoryResp= Gson().fromJson<List<Map<String, Any>>>(response, AreaDataResultListToken().type)
                when {
                    allCategoryResp != null -> success?.invoke(allCategoryResp)
                    else -> error?.invoke("请稍后再试")
                }
        } catch (e: Exception) {
            error?.invoke("请稍后再试")
        }
    }
}

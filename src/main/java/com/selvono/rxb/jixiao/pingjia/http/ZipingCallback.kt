package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

/**
 * Only checks that a reply arrived; its content is never parsed.
 */
class ZipingCallback (
    private val error: ((Any) -> Unit)?,
    private val success: ((Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity?>?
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
            // Success always receives an empty map, so no server fields are available.
            success?.invoke(emptyMap())
        } catch (e: Exception) {
            // With nothing parsed, only the success listener itself can throw here.
            error?.invoke("请稍后再试")
        }
    }
}

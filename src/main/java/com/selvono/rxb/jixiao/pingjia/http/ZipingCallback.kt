package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

/**
 * Parses the reply as a flat JSON map; success receives the whole map when code is "200", and
 * error receives the server's msg otherwise.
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
            // A reply that is not a flat JSON map, or a throwing listener, ends here.
            error?.invoke("请稍后再试")
        }
    }
}

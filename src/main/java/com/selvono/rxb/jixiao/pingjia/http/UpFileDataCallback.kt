/*
 * Handles an upload-data reply with the same steps and messages as UpFileCallback, but reads the
 * body through UpFileDataResponseType; success receives the whole parsed map, not just its code.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class UpFileDataCallback(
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
                UpFileDataResponseType().type
            )
            if (maps["code"] == "200") {
                success!!(maps)
            } else {
                error!!(maps["msg"] ?: "请稍后再试")
            }
        } catch (e: Exception) {
            // Malformed JSON, or an exception thrown by the success lambda inside the try, lands
            // here and gives error the retry-later message.
            e.printStackTrace()
            error!!("请稍后再试")
        }
    }
}

/*
 * Reports a label-update reply through the success or error lambda, but only while the referenced
 * Activity is still alive. The raw body is logged, parsed by Gson into an HttpResponse, and its
 * numeric code picks the branch; onError only defers to the base class, so transport failures
 * reach neither lambda.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import cn.droidlover.xdroidmvp.log.XLog

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.net.HttpResponse

import java.lang.ref.WeakReference

import okhttp3.Request

class UpdateLabelCallback(
    private val error: ((Any) -> Unit)?,
    private val success: ((Any) -> Unit)?,
    reference: WeakReference<Activity?>?
) :
    OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {
    override fun onError(mActivity: WeakReference<Activity?>, request: Request, e: Exception) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        // A null or cleared reference drops the reply without calling either lambda.
        if (mActivity?.get() != null) {
            XLog.d("返回数据：$response")
            if (TextUtils.isEmpty(response)) {
                error?.invoke("数据为空")
                return
            }
            try {
                response.toString()
                val body = Gson().fromJson<HttpResponse<Any>>(
                    response,
                    UpdateLabelResponseType().type
                )
                if (body.code == 200) {
                    // Success gets a fixed confirmation text, not the parsed body.
                    success?.invoke("修改成功")
                } else {
                    error?.invoke(body.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error?.invoke("稍后再试")
            }
        }
    }
}

/*
 * Parses the response into a RectificationResponse and routes it by its status field: success gets
 * the whole object and error gets its msg. Nothing runs once the activity reference is cleared.
 * Empty text or a parse failure produces a fixed error message.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import cn.droidlover.xdroidmvp.log.XLog

import com.google.gson.Gson
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.RectificationResponse

import java.lang.ref.WeakReference

import okhttp3.Request

class CheckingDetailCallback(private val error: ((Any) -> Unit)?,
                             private val success: ((RectificationResponse) -> Unit)?,
                             reference: WeakReference<Activity?>) :
        OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {

    override fun onError(mActivity: WeakReference<Activity?>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        // Ignore responses that arrive after the activity is gone
        if (mActivity?.get() != null) {
            XLog.d("返回数据：" + response)
            if (TextUtils.isEmpty(response)) {
                error?.invoke("数据为空")
                return
            }
            try {
                // For the text null Gson returns null, so reading status on it throws into the
                // catch below.
                val response1 = Gson().fromJson(response, RectificationResponse::class.java)
                // Success means status equals the ordinal of ResponseStatus.SUCCE, so reordering
                // that enum changes which status code counts as success.
                if (response1.status == Constant.ResponseStatus.SUCCE.ordinal) {
                    success?.invoke(response1)
                } else {
                    // The string template turns a null msg into the text null rather than passing
                    // null.
                    error?.invoke("${response1.msg}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("数据解析异常", e)
                error?.invoke("数据解析异常")
            }
        }

    }
}

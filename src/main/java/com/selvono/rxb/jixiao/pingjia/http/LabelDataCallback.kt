/*
 * Handles the body of a label-data request, but only while the Activity behind the weak reference
 * still exists. It parses the text as PingJiaHttpResponse and hands returnValue to the success
 * callback when code and status read "200" and "1". A rejected response, an exception or an empty
 * body goes to the error callback as a string. Transport failures are left entirely to the base
 * class.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import cn.droidlover.xdroidmvp.log.XLog
import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaHttpResponse
import java.lang.ref.WeakReference
import okhttp3.Request

/**
 * 获取标签数据返回
 */
class LabelDataCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((List<String>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(reference) {
    /**
     * Only delegates to the base class, so errorCallback never hears of transport failures from
     * this callback.
     */
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        // Once the Activity has been collected, neither callback is invoked.
        val mActivity = activityWeakReference?.get()
        if (mActivity != null) {
            //如果未启动不去执行后续操作
            XLog.d("返回数据：$s")
            if (!TextUtils.isEmpty(s)) {
                try {
                    val response = Gson().fromJson(s, PingJiaHttpResponse::class.java)
                    // Each field is compared by its string form, so this works whatever type the
                    // bean gives code and status, as long as they print exactly as "200" and "1".
                    // The success callback is cast unchecked and receives returnValue as Gson
                    // produced it, and a null returnValue throws at the !! and is caught below.
                    if (response.code.toString() == "200" && response.status.toString() == "1") {
                        // 原始类型解析，返回值直接交给回调
                        @Suppress("UNCHECKED_CAST")
                        val callback = successCallback as ((Any) -> Unit)?
                        callback?.invoke(response.returnValue!!)
                    } else {
                        // Sends the whole response's toString, not a message field.
                        errorCallback?.invoke("" + response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failures, and anything thrown by the success callback, report the raw
                    // body text.
                    errorCallback?.invoke("$s")
                }
            } else {
                errorCallback?.invoke("数据为空")
            }
        }
    }
}

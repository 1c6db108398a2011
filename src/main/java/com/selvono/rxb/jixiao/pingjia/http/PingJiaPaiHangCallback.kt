/*
 * Parses a ranking-list response into HttpResponse<ListVo> and routes it by code. A code of 200
 * passes the whole response to the success callback, and any other code sends msg to the error
 * callback. This callback does not check the Activity reference. Transport failures reach
 * errorCallback as a fixed retry message after the base class has handled them.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.ListVo
import com.selvono.rxb.net.HttpResponse
import java.lang.ref.WeakReference
import okhttp3.Request

class PingJiaPaiHangCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((HttpResponse<ListVo>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(
    reference
) {
    /**
     * Transport failures reach errorCallback too.
     */
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
        errorCallback?.invoke("请稍后再试")
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        System.out.print("response" + s)
        if (!TextUtils.isEmpty(s)) {
            try {
                // The anonymous TypeToken subclass keeps the full generic type, so ListVo survives
                // erasure.
                val response = Gson().fromJson<HttpResponse<ListVo>>(s, object : TypeToken<HttpResponse<ListVo>>() {

                }.type)
                if (response.code == 200) {
                    successCallback?.invoke(response)
                } else {
                    // msg is interpolated, so a null msg arrives as the text "null".
                    errorCallback?.invoke("${response.msg}")
                }
            } catch (e: Exception) {
                // Catches every exception in the try, including one thrown by successCallback, and
                // reports the same generic retry message.
                errorCallback?.invoke("请稍后再试")
            }
        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

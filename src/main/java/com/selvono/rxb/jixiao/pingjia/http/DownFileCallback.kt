/*
 * Wraps the raw reply body in a success map instead of parsing it. onResponse first passes the
 * body to the base ResultCallback and reports "数据为空" for a null or empty body. Otherwise it builds
 * code "200", msg "下载成功" and data for successCallback. Both callbacks are invoked with !!, so they
 * must be non-null when reached.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class DownFileCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        super.onResponse(mActivity, response)
        if (TextUtils.isEmpty(response))
        {
            errorCallback!!("数据为空")
            return
        }

        try {
            if(response!="") {
                var map = hashMapOf<String,String>()
                map["code"]="200"
                map["msg"]="下载成功"
                // data carries the whole body text unchanged.
                map["data"]=response.toString()
                successCallback!!.invoke(map)
            }
            else{
                errorCallback!!("下载失败")
            }

        } catch (t: Exception) {
            // A failure thrown by successCallback also lands here. Its stack trace is printed
            // before the retry message.
            t.printStackTrace()
            errorCallback!!("请稍后再试")
        }
    }
}

/*
 * Turns a server reply into one of two callbacks. onError passes the failure to the base
 * ResultCallback and then reports a fixed "请稍后再试" message. onResponse logs the body, rejects a
 * null or empty one, parses it with Gson as a flat string-to-string map and routes on its "code"
 * entry.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class AddCategoryComplaintCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
        errorCallback?.invoke("请稍后再试")
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        Log.e("获取结果",response.toString())
        if (TextUtils.isEmpty(response))
        {
            errorCallback?.let {
                it("数据为空")
            }
            return
        }

        try {
            var t = object : TypeToken<Map<String, String>>() {}
            var j = Gson().fromJson<Map<String, String>>(response,t.type)
            // Only the exact string "200" counts as success. Any other or missing code sends the
            // "msg" entry to errorCallback, and a missing msg becomes the text "null" through
            // toString().
            if (j["code"]=="200") {
                successCallback?.invoke(j)
            } else {
                errorCallback?.let {
                    it(j["msg"].toString())
                }
            }

        } catch (t: Exception) {
            // Parse failures land here, such as a body that is not a JSON object or one holding
            // nested values. An exception thrown inside either callback is caught here as well.
            errorCallback?.let {
                it("请稍后再试")
            }
        }
    }
}

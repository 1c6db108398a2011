/*
 * Parses a reply into a generic Map<String, Any> without checking any status code, and does not
 * log the body. A null or empty body reports "数据为空"; otherwise the parsed map goes to
 * successCallback. Nested JSON objects become Gson's own map type, and numbers arrive as Double.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class DetailsDelCategoryFinalCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: Map<String, Any>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        if (TextUtils.isEmpty(response))
        {
            errorCallback?.let {
                it("数据为空")
            }
            return
        }

        try {
            var j = Gson().fromJson<Map<String, Any>>(response,object : TypeToken<Map<String, Any>>() {}.type)
            // Gson returns null for a body that is the literal null or only whitespace. That is
            // the case routed to the retry message here.
            if (j != null) {
                successCallback?.invoke(j)
            } else {
                errorCallback?.let {
                    it("请稍后再试")
                }
            }

        } catch (t: Exception) {
            errorCallback?.let {
                it("请稍后再试")
            }
        }
    }
}

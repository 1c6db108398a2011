/*
 * Parses a reply into HttpResponse<Map<String, String>> and routes on its code. onResponse first
 * passes the body to the base ResultCallback, then logs it. A null or empty body reports "数据为空".
 * Otherwise Gson fills the wrapper: a code whose text is "200" sends the whole wrapper to
 * successCallback, and any other code sends msg to errorCallback.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.net.HttpResponse

import java.lang.ref.WeakReference

import okhttp3.Request

class DisplayPicCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: HttpResponse<Map<String, String>>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        super.onResponse(mActivity, response)
        Log.e("获取结果",response.toString())
        if (TextUtils.isEmpty(response))
        {
            errorCallback?.let {
                it("数据为空")
            }
            return
        }

        try {
            // If Gson returns null, for a literal null body, the cast to a non-null type throws.
            // The catch then reports the retry message.
            var j = Gson().fromJson<HttpResponse<Map<String,String>>>(response,object : TypeToken<HttpResponse<Map<String,String>>>() {}.type) as HttpResponse<Map<String,String>>
            // Comparing the toString() of code with "200" works whatever the field's declared
            // type, as long as its text is exactly "200". A null code becomes "null" and goes to
            // errorCallback.
            if (j.code.toString()=="200") {
                successCallback?.invoke(j)
            } else {
                errorCallback?.let {
                    it(j.msg.toString())
                }
            }

        } catch (t: Exception) {
            errorCallback?.let {
                it("请稍后再试")
            }
        }
    }
}

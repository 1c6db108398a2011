/*
 * Parses a reply into callbacks. onResponse logs the raw body and reports "数据为空" for a null or
 * empty string. Otherwise it reads the body with Gson as a flat string map whose "code" entry
 * chooses between successCallback and errorCallback. onError defers entirely to the base
 * ResultCallback.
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

class AddCategoryUploadCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: Map<String, String>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
        Log.e("获取结果",response.toString())
        // TextUtils.isEmpty is true for both null and "", so the code below can treat response as
        // non-empty text.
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
            // For example, {"code":"500","msg":"x"} sends "x" to errorCallback, while
            // {"code":"200"} hands the whole map to successCallback.
            if (j["code"]=="200") {
                successCallback?.invoke(j)
            } else {
                errorCallback?.let {
                    it(j["msg"].toString())
                }
            }

        } catch (t: Exception) {
            // This also catches exceptions thrown from within successCallback or errorCallback.
            errorCallback?.let {
                it("请稍后再试")
            }
        }
    }
}

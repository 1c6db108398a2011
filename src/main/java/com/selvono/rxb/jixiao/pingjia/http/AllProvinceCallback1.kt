/*
 * Turns a raw response string into a list of JSON objects and passes it to the caller's success
 * lambda. Empty text, a null parse result or any parse exception goes to the error lambda with a
 * fixed message. Transport failures are left to the base callback's onError.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class AllProvinceCallback1(private val error: ((Any) -> Unit)?,
                           private val success: ((List<Map<String, Any>>) -> Unit)?,
                           reference: WeakReference<Activity?>) :
        OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {

    override fun onError(mActivity: WeakReference<Activity?>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        Log.e("获取结果", "$response")
        if (TextUtils.isEmpty(response)) {
            error?.invoke("数据为空")
            return
        }
        try {
            // Gson turns each array element into a map whose numbers are Double, so {"id":3} gives
            // 3.0. The text null parses to null and falls to the else branch.
            val allCategoryResp= Gson().fromJson<List<Map<String, Any>>>(response, AllProvince1ResultListToken().type)
                when {
                    allCategoryResp != null -> success?.invoke(allCategoryResp)
                    else -> error?.invoke("请稍后再试")
                }
        } catch (e: Exception) {
            error?.invoke("请稍后再试")
        }
    }
}

/*
 * Parses the response text as a list of JSON objects through AllProvince2ResultListToken. The list
 * goes to success, and every empty, null or unparsable case goes to error with a fixed message.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager

import java.lang.ref.WeakReference

import okhttp3.Request

class AllProvinceCallback2(private val error: ((Any) -> Unit)?,
                           private val success: ((List<Map<String, Any>>) -> Unit)?,
                           reference: WeakReference<Activity?>) :
        OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {

    /**
     * Request failures are handled only by the base class, which cannot reach these private
     * lambdas, so neither lambda runs here.
     */
    override fun onError(mActivity: WeakReference<Activity?>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        Log.e("获取结果", "$response")
        // isEmpty is true for null as well as for an empty string.
        if (TextUtils.isEmpty(response)) {
            error?.invoke("数据为空")
            return
        }
        try {
            val allCategoryResp= Gson().fromJson<List<Map<String, Any>>>(response, AllProvince2ResultListToken().type)
            when {
                allCategoryResp != null -> success?.invoke(allCategoryResp)
                else -> error?.invoke("请稍后再试")
            }
        } catch (e: Exception) {
            error?.invoke("请稍后再试")
        }
    }
}

/*
 * Parses a reply that is a JSON array of objects into List<Map<String, Any>>. onResponse logs the
 * body and reports "数据为空" for a null or empty one. Otherwise it passes the parsed list to
 * successCallback with no status check. A null result from Gson, or a failure because the top
 * level is not an array, gives the retry message.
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

class FindAllCityCallback(
    val errorCallback: ((result: Any) -> Unit)?,
    val successCallback: ((result: List<Map<String, Any>>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {

    override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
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
            // Each element becomes a map whose numbers arrive as Double and whose nested objects
            // use Gson's own map type. An empty array [] gives an empty list, which still counts
            // as success.
            var j = Gson().fromJson<List<Map<String, Any>>>(response,object : TypeToken<List<Map<String, Any>>>() {}.type)
            if(j!=null){
                successCallback?.invoke(j)
            }
            else{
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

/*
 * Handles the result of a delete-file submission. It decodes the body as HttpResponse<Any> and
 * reports the whole response on code 200, or msg otherwise. No exception is caught in this class,
 * so a parse error propagates to whatever called onResponse. Transport errors go only to the base
 * class.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.net.HttpResponse
import java.lang.ref.WeakReference
import okhttp3.Request

class SubDelFileCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((HttpResponse<Any>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(
    reference
) {

    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        System.out.print("response" + s)
        if (!TextUtils.isEmpty(s)) {
            // With Any as the type argument, Gson fills the payload with its generic maps, lists,
            // strings, numbers or booleans.
            var response = Gson().fromJson<HttpResponse<Any>>(s, object : TypeToken<HttpResponse<Any>>() {

            }.type)
            // A body of "null" gives a null response, and reading code then throws to the caller.
            if (response.code == 200) {
                successCallback?.invoke(response)
            } else {
                errorCallback?.invoke("${response.msg}")
            }
        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

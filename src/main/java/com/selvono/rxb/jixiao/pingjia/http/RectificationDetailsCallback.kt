/*
 * Turns a rectification-details body into RectificationResponse and hands it on only when code is
 * 200. A non-200 code and any exception both produce the same retry message, so the server's own
 * message is never forwarded. An empty body gets the empty-data message. Transport errors stay
 * with the base class.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.RectificationResponse
import java.lang.ref.WeakReference
import okhttp3.Request

class RectificationDetailsCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((RectificationResponse) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(reference) {
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, response: String?) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // This local val shadows the String parameter of the same name, so below this line
                // response means the parsed object.
                val response = Gson().fromJson<RectificationResponse>(response, object : TypeToken<RectificationResponse>() {}.type)
                // If Gson yields null for a body of "null", reading code throws and the catch
                // reports the retry message.
                if (response.code != 200) {
                    errorCallback?.invoke("请稍后再试")
                } else {
                    successCallback?.invoke(response)
                }
            } catch (e: Exception) {
                errorCallback?.invoke("请稍后再试")
            }

        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

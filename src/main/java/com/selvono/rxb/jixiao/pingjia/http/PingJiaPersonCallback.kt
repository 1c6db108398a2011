/*
 * Parses an evaluation response into HttpResponse<List<ThirdCheckData>>. It passes the response to
 * the success callback when code is 200, and otherwise passes msg to the error callback. Only the
 * Gson call sits inside the try, so exceptions thrown by either callback are not caught here.
 * Transport errors are handled by the base class alone.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.bean.ThirdCheckData
import com.selvono.rxb.net.HttpResponse
import java.lang.ref.WeakReference
import okhttp3.Request

class PingJiaPersonCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((HttpResponse<List<ThirdCheckData>>) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(reference) {

    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        // Prints the body to standard output before any check; a null body prints as "null".
        System.out.print("response" + s)
        if (!TextUtils.isEmpty(s)) {
            // Malformed JSON or a body of null leaves response null, and the error callback
            // is invoked.
            val response = try {
                Gson().fromJson<HttpResponse<List<ThirdCheckData>>>(s, object : TypeToken<HttpResponse<List<ThirdCheckData>>>() {
                }.type)
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                errorCallback?.invoke("数据为空")
                // Returning here makes response non-null for the checks below.
                return
            }
            if (response.code == 200) {
                successCallback?.invoke(response)
            } else {
                // A non-200 code forwards the server's msg, and a null msg becomes the text
                // "null".
                errorCallback?.invoke("${response.msg}")
            }
        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

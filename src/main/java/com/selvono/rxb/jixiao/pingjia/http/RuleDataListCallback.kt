/*
 * Parses evaluation-rule data into EvaluationRulesExResponse. A code of 200 goes to the success
 * callback, and any other code forwards msg to the error callback. Parsing is an expression whose
 * catch yields null, so malformed JSON and a literal null body share the empty-data path.
 * Exceptions from the callbacks themselves are not caught.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRulesExResponse
import java.lang.ref.WeakReference
import okhttp3.Request

class RuleDataListCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((EvaluationRulesExResponse) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(reference) {
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        // Logs at error level; toString makes a null body log as "null" instead of throwing.
        Log.e("获取结果", s.toString())
        if (!TextUtils.isEmpty(s)) {
            // Malformed JSON or a body of null leaves response null, and the error callback
            // is invoked.
            val response = try {
                Gson().fromJson<EvaluationRulesExResponse>(s, object : TypeToken<EvaluationRulesExResponse>() {
                }.type)
            } catch (e: Exception) {
                // Any parse exception is swallowed here and turned into the null case below.
                null
            }
            if (response == null) {
                errorCallback?.invoke("数据为空")
                // Returning early leaves response smart-cast to non-null for the code check.
                return
            }
            if (response.code == 200) {
                successCallback?.invoke(response)
            } else {
                // Forwards the server's msg on any non-200 code.
                errorCallback?.invoke("${response.msg}")
            }
        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

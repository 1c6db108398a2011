/*
 * Decodes a teacher-evaluation appeal list into ShenSuDataListResp and judges success by status,
 * not code. Status must equal the ordinal of Constant.ResponseStatus.SUCCE before the success
 * callback runs. Any other status, and any exception, yields the generic retry message. Empty
 * bodies get the empty-data message, and transport errors stay with the base class.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.ui.beans.ShenSuDataListResp
import java.lang.ref.WeakReference
import okhttp3.Request

class TeacherEvaluationShenSuCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((ShenSuDataListResp) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String, Activity>(reference) {
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        if (!TextUtils.isEmpty(s)) {
            try {
                val response = Gson().fromJson<ShenSuDataListResp>(s, object : TypeToken<ShenSuDataListResp>() {

                }.type)
                // The ordinal is the constant's declaration position. If SUCCE were declared
                // second, for example, only status 1 would pass, so reordering ResponseStatus
                // changes which status means success.
                if (response.status == Constant.ResponseStatus.SUCCE.ordinal) {
                    successCallback?.invoke(response)
                } else {
                    errorCallback?.invoke("请稍后再试")
                }
            } catch (e: Exception) {
                // Also catches exceptions thrown by successCallback.
                errorCallback?.invoke("请稍后再试")
            }
        } else {
            errorCallback?.invoke("数据为空")
        }
    }
}

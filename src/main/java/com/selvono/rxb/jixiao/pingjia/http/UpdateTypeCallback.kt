/*
 * Parses update-type data as PingJiaHttpResponse<UpdateTypeBean>, but only while the Activity is
 * alive. When code and status print as "200" and "1", the unwrapped returnValue goes to the
 * success callback. A rejected response sends its toString to the error callback, exceptions send
 * the raw body, and empty bodies send the empty-data message. A collected Activity means no
 * callback runs at all.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils
import cn.droidlover.xdroidmvp.log.XLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaHttpResponse
import com.selvono.rxb.jixiao.pingjia.bean.UpdateTypeBean
import java.lang.ref.WeakReference
import okhttp3.Request

class UpdateTypeCallback(
    private val errorCallback: ((Any) -> Unit)?,
    private val successCallback: ((UpdateTypeBean) -> Unit)?,
    reference: WeakReference<Activity>
) : OkHttpClientManager.ResultCallback<String,Activity>(reference) {
    override fun onError(activityWeakReference: WeakReference<Activity>?, request: Request, e: Exception) {
        super.onError(activityWeakReference, request, e)
    }

    override fun onResponse(activityWeakReference: WeakReference<Activity>?, s: String?) {
        // The weak reference lets the Activity be collected while the request is in flight, and
        // nothing runs once it is gone.
        val mActivity = activityWeakReference?.get()
        if (mActivity != null) {
            //如果未启动不去执行后续操作
            XLog.d("返回数据：$s")
            if (!TextUtils.isEmpty(s)) {
                try {
                    // The TypeToken keeps UpdateTypeBean as the type argument, so returnValue is a
                    // typed bean rather than a generic map.
                    val response = Gson().fromJson<PingJiaHttpResponse<UpdateTypeBean>>(
                        s,
                        object : TypeToken<PingJiaHttpResponse<UpdateTypeBean>>() {}.type
                    )
                    // Comparing string forms means a code that prints as "200.0" would not pass.
                    if (response.code.toString() == "200" && response.status.toString() == "1") {
                        // A null returnValue throws at the !! and ends in the catch, which reports
                        // the raw body.
                        successCallback?.invoke(response.returnValue!!)
                    } else {
                        errorCallback?.invoke("$response")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // s is known non-empty here, so this is the body text itself.
                    errorCallback?.invoke(s.toString())
                }
            } else {
                errorCallback?.invoke("数据为空")
            }
        }
    }
}

/*
 * Parses the response into a TeacherSecondDetailDataListResp. A status of "1" passes the object to
 * success, and any other status passes the response's msg to error. Empty text and exceptions
 * during parsing or the status check both end in error with fixed messages.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import cn.droidlover.xdroidmvp.log.XLog

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.ui.beans.TeacherSecondDetailDataListResp

import java.lang.ref.WeakReference

import okhttp3.Request

class JiXiaoSecondMenuCallback(private val error: ((Any) -> Unit)?,
                               private val success: ((TeacherSecondDetailDataListResp) -> Unit)?,
                               reference: WeakReference<Activity?>) :
        OkHttpClientManager.ResultCallback<String?, Activity?>(reference) {

    override fun onError(mActivity: WeakReference<Activity?>?, request: Request?, e: Exception?) {
        super.onError(mActivity, request, e)
    }

    override fun onResponse(mActivity: WeakReference<Activity?>?, response: String?) {
        if (TextUtils.isEmpty(response)) {
            error?.invoke("数据为空")
            return
        }
        try {
            // For the text null Gson returns null, so reading status throws and the catch reports
            // a parse failure.
            val allCategoryResp = Gson().fromJson(response, TeacherSecondDetailDataListResp::class.java)
            when {
                allCategoryResp.status == "1" -> success?.invoke(allCategoryResp)
                else -> error?.invoke(allCategoryResp.msg)
            }
        } catch (e: Exception) {
            // The stack trace and the XLog entry are the only record of the cause; the caller
            // receives just the fixed message.
            e.printStackTrace()
            XLog.e("数据解析异常",e)
            error?.invoke("数据解析异常")
        }
    }
}

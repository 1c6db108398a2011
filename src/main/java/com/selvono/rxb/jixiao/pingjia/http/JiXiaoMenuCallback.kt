/*
 * Parses the response into a TeacherKHDetailDataListResp and checks its status. The string "1"
 * sends the object to success, and any other value sends its msg to error. Empty text or a parse
 * exception goes to error with a fixed message, and nothing is logged unless parsing fails.
 */
package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import android.text.TextUtils

import cn.droidlover.xdroidmvp.log.XLog

import com.google.gson.Gson
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.ui.beans.TeacherKHDetailDataListResp

import java.lang.ref.WeakReference

import okhttp3.Request

class JiXiaoMenuCallback(private val error: ((Any) -> Unit)?,
                         private val success: ((TeacherKHDetailDataListResp) -> Unit)?,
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
            val allCategoryResp = Gson().fromJson(response, TeacherKHDetailDataListResp::class.java)
            when {
                // The comparison is on strings, so a status such as "01" or "1.0" is treated as
                // failure.
                allCategoryResp.status == "1" -> success?.invoke(allCategoryResp)
                else -> error?.invoke(allCategoryResp.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e("数据解析异常",e)
            error?.invoke("数据解析异常")
        }
    }
}

/*
 * Handles a response of the same TeacherSecondDetailDataListResp shape as
 * JiXiaoSecondMenuCallback, with identical routing. Status "1" goes to success and other statuses
 * send msg to error. Empty or unparsable text sends a fixed message to error.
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

/**
 * Unlike the list callbacks in this package, this class does not log the raw response on arrival.
 */
class JiXiaoThirdMenuCallback(private val error: ((Any) -> Unit)?,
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
            val allCategoryResp = Gson().fromJson(response, TeacherSecondDetailDataListResp::class.java)
            when {
                // Only the exact string "1" is treated as success.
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

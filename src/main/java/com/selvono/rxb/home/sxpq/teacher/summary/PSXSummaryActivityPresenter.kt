/*
 * Builds a filter map from the optional query arguments, posts it to the student summary
 * report-count endpoint and hands the result to the view. The presenter keeps no state of its own.
 * Each loadData call sends one request through the mApi client. Its subscriber sends a response
 * whose status matches to loadSuccess and every other outcome to loadError. The type argument is
 * sent as timeType and is also passed back with the success result.
 */
package com.selvono.rxb.home.sxpq.teacher.summary

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.PStudentReportDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class PSXSummaryActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.PSXSummaryActivityView?>(mApi, mGson) {
    // Loads the student summary report counts for the given filters
    fun loadData(
        schoolId: String?,
        beginTime: String?,
        endTime: String?,
        gradeId: String?,
        classId: String?,
        type: String?
    ) {
        // Only non-empty arguments become keys, so a null or empty filter is left out of the
        // request instead of being sent blank.
        val maps = HashMap<String, String?>()
        if (!TextUtils.isEmpty(schoolId)) maps["schoolId"] = schoolId
        // When type is "2", only the first seven characters are kept before slashes become dashes,
        // so "YYYY/MM/DD" becomes "YYYY-MM". beginTime must then be at least seven characters
        // long.
        if (!TextUtils.isEmpty(beginTime)) maps["beginTime"] =
            if (type == "2") beginTime?.substring(0, 7)?.replace("/", "-") ?: "" else beginTime?.replace("/", "-")
        // endTime keeps its full length; only its slashes are replaced.
        if (!TextUtils.isEmpty(endTime)) maps["endTime"] = endTime?.replace("/", "-")
        if (!TextUtils.isEmpty(gradeId)) maps["gradeId"] = gradeId
        if (!TextUtils.isEmpty(classId)) maps["classId"] = classId
        if (!TextUtils.isEmpty(type)) maps["timeType"] = type

        BaseConstant.MESSAGE_URL.plus("api/studentSummary/reportCount").let {
            mApi.post(it, maps).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            // The body is parsed twice: once as a JSONObject to check status, and
                            // then by Gson into the bean.
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Success means status equals the ordinal of
                                // Constant.ResponseStatus.SUCCE, so reordering that enum changes
                                // which code counts as success.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(
                                        mGson.fromJson(
                                            string,
                                            PStudentReportDetailBean::class.java
                                        ), type
                                    )
                                } else {
                                    // A present but non-success status reports an empty message,
                                    // while a missing status field reports the fixed parse-error
                                    // text.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that is not valid JSON is logged and reported to the view
                            // through loadError.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true //显示加载对话框
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Errors from the request layer pass their message straight to the view.
                        view?.loadError(errorMsg)
                    }
                })
        }
    }
}

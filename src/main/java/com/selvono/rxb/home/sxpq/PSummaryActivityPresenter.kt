/*
 * Builds the form parameters for the summary list request and posts them with the injected RxApi,
 * then reports back to the view. A response whose status equals the SUCCE ordinal is parsed with
 * Gson into PReportJson and passed on with the requested page. Any other status, a missing status,
 * or a JSON parse failure goes to loadError, and so do API errors. The page is sent back unchanged
 * so the view can tell a fresh load from an appended one.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJson
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class PSummaryActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.PSummaryActivityView?>(mApi, mGson) {
    /**
     * Null or empty filter values are left out of the form; page is always sent, as a decimal
     * string.
     */
    fun loadListData(classId: String?, gradeId: String?, schoolId: String?, page: Int) {
        val params: MutableMap<String, String> = HashMap()
        if (classId != null && !TextUtils.isEmpty(classId)) {
            params.put("classId", classId)
        }
        if (classId != null && !TextUtils.isEmpty(classId)) {
            params.put("classId", classId)
        }
        if (gradeId != null && !TextUtils.isEmpty(gradeId)) {
            params.put("gradeId", gradeId)
        }
        if (schoolId != null && !TextUtils.isEmpty(schoolId)) {
            params.put("schoolId", schoolId)
        }
        params.put("page", page.toString())
        val url: String = BaseConstant.MESSAGE_URL + "api/studentSummary/masterSummaryList"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ReportStatisticsFragmentIView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // The body is parsed twice: first with JSONObject to check status, then in
                    // full with Gson.
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status: Int = jsonObject.getInt("status")
                                // A status is treated as success only when it equals the ordinal
                                // of SUCCE, so the order of that enum's constants matters.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.loadListSuccess(mGson.fromJson(string, PReportJson::class.java), page)
                                } else {
                                    // A non-success status reports an empty message, so the view
                                    // shows an empty toast but still rolls back its page.
                                    getView()?.loadError("")
                                }
                            } else {
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            getView()?.loadError("数据解析错误")
                        }
                    }
                })
    }
}

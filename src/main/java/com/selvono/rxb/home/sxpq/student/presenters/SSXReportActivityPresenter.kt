/*
 * Requests one page of a student's report list and hands the parsed result to the view. loadData
 * builds the form map and posts it. The subscriber checks the status field before Gson maps the
 * whole body into StudentReportJson. API errors, a non-success status, a missing status and
 * unparseable JSON each end in loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentReportJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SSXReportActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SSXReportActivityView>(mApi, mGson) {
    /**
     * status and dataType must not be null, because the !! operators throw NullPointerException
     * before any request is sent. studentMobileId is sent only for a non-empty mobileId, while
     * page is always sent as its decimal string.
     */
    fun loadData(mobileId: String?, status: String?, dataType: String?, page: Int) {
        val options: MutableMap<String?, String?> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            options["studentMobileId"] = if (mobileId == null) "" else mobileId.toString()
        }
        options["status"] = status!!
        options["page"] = page.toString()
        options["type"] = dataType!!

        val url = BaseConstant.MESSAGE_URL + "api/studentReport/studentReportList"
        mApi.post(url, options)
                .compose(RxHttpRepouseCompat.compatResult<Any?>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SSXReportActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val json = JSONObject(string)
                            if (json.has("status")) {
                                // status must equal the ordinal of SUCCE. The body is then parsed
                                // a second time by Gson, and page is passed back so the view knows
                                // which page the result is for.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(string, StudentReportJson::class.java), page)
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unparseable JSON is printed and also reported to the view through
                            // loadError.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })
    }
}

/*
 * Fetches two kinds of report data for the teacher's statistics screen and routes both into the
 * same view. The five-argument loadData pages through the report list, filtered by class, status
 * and type. The three-argument loadData fetches homework uploads by mobile id, class and month.
 * Both skip empty filters, post to an endpoint under the message base URL and check the status
 * field against the success constant before Gson maps the full body. A missing status, malformed
 * JSON or an API error all end in loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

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
import com.selvono.rxb.home.sxpq.bean.StudentUnsubmitJson
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ReportStatisticsFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ReportStatisticsFragmentIView>(mApi, mGson) {
    fun loadData(mobileId: String?, classId: String?, status: String?, type: String?,page : Int) {
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(status)) {
            params["status"] = status!!
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type!!
        }
        // The page is always sent, even when every filter is empty, because it is a non-null Int.
        params["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "api/studentReport/teacherReportList"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ReportStatisticsFragmentIView>(view) {
                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData",string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                // Success is the SUCCE ordinal. A status that is present but
                                // different gives loadError with no message text, while a missing
                                // status counts as a parse error.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The requested page is returned with the list bean, so the
                                    // view receives it alongside each batch of results.
                                    view?.loadSuccess(mGson.fromJson(string, StudentReportJson::class.java),page)
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only org.json failures from reading the status land here. Gson's
                            // mapping errors are a different exception type and are not caught by
                            // this block.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean =true
                    // Failures reported through apiError pass their message to the view unchanged,
                    // and the code is not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

    /**
     * Unlike the paged overload, this one sends mobileId and has no page parameter.
     */
    fun loadData(mobileId: String?, classId: String?, monthDate: String?) {
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(monthDate)) {
            // monthDate is passed through as given, without the slash-to-dash conversion used in
            // the report summary request.
            params["monthDate"] = monthDate!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentReport/teacherUpHomeworkList"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ReportStatisticsFragmentIView>(view) {
                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData",string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // This result always reports page 0 to the view, because the
                                    // request itself is not paged.
                                    view?.loadSuccess(mGson.fromJson(string, StudentUnsubmitJson::class.java),0)
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean =true
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }
}

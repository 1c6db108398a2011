/*
 * Fetches one page of the teacher's summary list and sends the result to the view. loadData posts
 * the non-empty filters plus the page number to the teacherSummaryList endpoint. A reply whose
 * "status" equals the SUCCE ordinal is parsed into StudentSummaryJson and delivered together with
 * the requested page. API errors, a non-success status, a missing status or malformed JSON all go
 * to loadError.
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
import com.selvono.rxb.home.sxpq.student.activity.summary.StudentSummaryJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class TReportSummaryActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TReportSummaryActivityIView>(mApi, mGson) {

    /**
     * Null or empty filters are left out of the map; page is always sent.
     */
    fun loadData(mobileId: String?, classId: String?, status: String?, type: String?, page: Int) {
        val map = HashMap<String, String?>()

        if (!TextUtils.isEmpty(mobileId))
            map["mobileId"] = mobileId
        if (!TextUtils.isEmpty(classId))
            map["classId"] = classId
        if (!TextUtils.isEmpty(status))
            map["status"] = status
        if (!TextUtils.isEmpty(type))
            map["type"] = type
        // Sent as a decimal string, so page 0 is sent as "0".
        map["page"] = page.toString()

        mApi.post(BaseConstant.MESSAGE_URL + "api/studentSummary/teacherSummaryList", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ReportStatisticsFragmentIView>(view) {
                    // Errors reported by the API layer reach the view with the message unchanged.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(json: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", json)
                        try {
                            JSONObject(json).apply {
                                if (has("status")) {
                                    // Success is judged by the position of SUCCE in its enum, so
                                    // reordering that enum changes which status counts as success.
                                    if (getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                        // The page number captured by this call is passed back,
                                        // which lets the view decide whether to clear or append.
                                        view?.loadSuccess(mGson.fromJson(json, StudentSummaryJson::class.java), page)
                                    } else {
                                        view?.loadError("")
                                    }
                                } else {
                                    // The reply has no "status" field, so it is reported as a
                                    // parse error.
                                    view?.loadError("数据解析错误")
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is logged and then reported to the view as a parse
                            // error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Returning true asks the subscriber to show a loading dialog while the
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


}

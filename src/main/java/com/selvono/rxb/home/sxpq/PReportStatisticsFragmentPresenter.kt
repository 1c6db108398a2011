/*
 * Builds a filtered, paged request for the master report list, posts it, and turns the reply into
 * view callbacks. loadListData copies only the non-empty filters into a form map and always adds
 * the page number. The reply goes through compatResult and then an anonymous subscriber. That
 * subscriber reads the status field first and only then maps the whole body to PReportJson. The
 * page is handed back with the result so the view can tell a first page from a later one.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.log.XLog

import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJson
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class PReportStatisticsFragmentPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.PReportStatisticsFragmentView>(mApi, mGson) {
    fun loadListData(
        beginTime: String?,
        endTime: String?,
        classId: String?,
        gradeId: String?,
        schoolId: String?,
        type: String?,
        page: Int
    ) {
        // Blank or null filters are left out of the map rather than sent empty. Date strings have
        // every "/" turned into "-", so a value with slash separators reaches the server with dash
        // separators.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(beginTime)) {
            map["beginTime"] = beginTime!!.replace("/", "-")
        }
        if (!TextUtils.isEmpty(endTime)) {
            map["endTime"] = endTime!!.replace("/", "-")
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }

        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type!!
        }
        // The page is always sent, including page 0, even when every filter is absent.
        map["page"] = page.toString()
        mApi.post(BaseConstant.MESSAGE_URL + "api/studentReport/masterReportList", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ReportStatisticsFragmentIView>(
                view
            ) {
            // Returning true asks the subscriber base to show a loading dialog while the request
            // runs.
            override fun isShowLoadingDialog(): Boolean {
                return true
            }


            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val obj = JSONObject(string)
                    // A body with no status field, or one JSONObject cannot parse, ends in the
                    // same parse-error message. A status other than the ordinal (enum position) of
                    // SUCCE gives loadError with an empty message.
                    if (obj.has("status")) {
                        val status = obj.getInt("status")
                        if (status ==
                            Constant.ResponseStatus.SUCCE.ordinal
                        ) {
                            // The body is parsed a second time here, with Gson this time, and the
                            // requested page is echoed back with the result.
                            view?.loadListSuccess(
                                mGson.fromJson(string, PReportJson::class.java),
                                page
                            )
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    view?.loadError("数据解析错误")
                }
            }

            // Errors reported by the network layer pass the server's message straight to the view.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }
}

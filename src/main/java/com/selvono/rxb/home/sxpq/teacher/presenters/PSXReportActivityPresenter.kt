/*
 * Builds a request for the student report summary from optional school, date, grade, class and
 * time-type filters, posts it, and hands the parsed result to the view. Empty filters are left out
 * of the request, and slashes in dates become dashes. The response must carry a status field equal
 * to the success constant before Gson maps the whole body into the detail bean. Every other
 * outcome ends in the view's loadError.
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
import com.selvono.rxb.home.sxpq.bean.PStudentReportDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class PSXReportActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.PSXReportActivityView>(mApi, mGson) {
    fun loadData(schoolId: String?, beginTime: String?, endTime: String?, gradeId: String?, classId: String?, type: String?) {
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(beginTime)) {
            // month statistics only send the "yyyy-MM" part
            params["beginTime"] = if(type=="2"){
                beginTime?.substring(0,7)?.replace("/","-") ?: ""
            }else{
                beginTime?.replace("/","-")!!
            }

        }
        if (!TextUtils.isEmpty(endTime)) {
            // The end time is never cut to a month, so with type 2 it still keeps its day part.
            params["endTime"] = endTime?.replace("/","-")!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(type)) {
            // The type argument is sent under the key timeType.
            params["timeType"] = type!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentReport/reportCount"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun onSuccess(string: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData",string)
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            // Success means the status number equals the ordinal of the SUCCE
                            // constant, so the order of that enum fixes the expected code.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The caller's type string is handed back to the view together
                                // with the bean.
                                view?.loadSuccess(mGson.fromJson(string, PStudentReportDetailBean::class.java),type)
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // malformed responses are reported as a parse error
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

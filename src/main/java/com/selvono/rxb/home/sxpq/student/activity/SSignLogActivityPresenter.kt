/*
 * Builds the request for one page of sign records and turns the reply into view callbacks.
 * loadData adds mobileId, status and timeStr to a form map only when they are non-empty, always
 * adds the page, and posts the map to the StudentSignList endpoint. The raw string goes through
 * RxHttpRepouseCompat.compatResult first. A status field equal to the SUCCE ordinal sends the
 * whole string, parsed by Gson as StudentSignJson, to loadSuccess with the same page. Any other
 * status, a missing status, malformed JSON or an API error goes to loadError.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class SSignLogActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.SSignLogActivityIView>(mApi, mGson) {

    fun loadData(
        mobileId: String?,
        status: String?,
        timeStr: String?,
        page:Int
    ) {
        val map: MutableMap<String, String> = HashMap()

        // Null or empty values are left out of the form completely instead of being sent as blank
        // fields.
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status!!
        }

        if (!TextUtils.isEmpty(timeStr)) {
            map["timeStr"] = timeStr!!
        }

        
        // The page is always sent as a decimal string, so page 0 becomes "0".
        map["page"] =page.toString()
        mApi.post(
            BaseConstant.MESSAGE_URL +  "api/studentSign/StudentSignList",
            map
        )
                .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ReportStatisticsFragmentIView>(getView()) {
                override fun onSuccess(string: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData", string)
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            // The number is compared with an enum ordinal, so reordering the
                            // ResponseStatus constants changes which replies count as success.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The requested page is passed back so the view can tell a
                                // refresh, which clears the list, from an appended page.
                                view?.loadSuccess(
                                    mGson.fromJson<StudentSignJson>(
                                        string,
                                        StudentSignJson::class.java
                                    ),page
                                )
                            } else {
                                view?.loadError("")

                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is printed and reported to the view.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun apiError(errCode: Int, msg: String) {
                    view?.loadError(msg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }


            })
    }

}

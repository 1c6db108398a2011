/*
 * Fetches one page of student location-warning sign records and hands the parsed result, or an
 * error message, to the attached view. getListByMobileId puts each non-empty filter and the page
 * number into a form map and posts it through RxApi, with RxHttpRepouseCompat adapting the
 * response to a string. The subscriber reads the JSON "status" first. Only a success status leads
 * to a full Gson parse into StudentLocationLogJson. Every other outcome ends in loadError.
 */
package com.selvono.sxpq.home.studentManager

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.StudentLocationWarnDetailActivityIView
import com.selvono.rxb.home.sxpq.teacher.StudentLocationLogJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class StudentLocationWarnDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<StudentLocationWarnDetailActivityIView>(mApi, mGson) {

    /**
     * Null or empty filter arguments are left out of the request entirely rather than sent as
     * blank fields, so the server sees only the filters that were actually given.
     */
    fun getListByMobileId(mobileId: String?, companyId: String?, timeStr: String?, endTime: String?, dataStatus: String?, dataPage: Int) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)){
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(companyId)){
            map["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(timeStr)){
            map["timeStr"] = timeStr!!
        }
        if (!TextUtils.isEmpty(endTime)){
            map["endTime"] = endTime!!
        }
        if (!TextUtils.isEmpty(dataStatus)){
            map["dataStatus"] = dataStatus!!
        }
        // The page number is always sent, whatever its value, because it is an Int and is not
        // checked.
        map["page"] = dataPage.toString()
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/StudentWarnSignList"
        mApi!!.post(url, map)
            .compose<String>(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String?, StudentLocationWarnDetailActivityIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {

                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val json = JSONObject(string)
                        if (json.has("status")) {
                            // Success means the numeric status equals the ordinal of
                            // ResponseStatus.SUCCE. For example, if SUCCE were the second
                            // constant, only status 1 would pass, so reordering that enum changes
                            // which responses are accepted.
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (view != null) {
                                    // The whole raw response string is parsed a second time, now
                                    // by Gson into the typed model, and this happens only while a
                                    // view is attached.
                                    val locationInfoJson: StudentLocationLogJson =
                                        mGson!!.fromJson(
                                            string,
                                            StudentLocationLogJson::class.java
                                        )
                                    // The requested page number is passed back with the data, so
                                    // the view receives both together.
                                    view?.getSignListSuccess(locationInfoJson, dataPage)
                                }
                            } else {
                                // A response with a non-success status reports an empty error
                                // message, so whatever text the server sent is not shown.
                                view?.loadError("")
                            }
                        } else {
                            // A response with no "status" field is treated the same as unparseable
                            // JSON.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is logged and reported to the view as a parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // Returning true asks the subscriber base to show a loading dialog while this
                // request runs.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}

/*
 * Requests a student's sign-in rate and paged sign-in list from the server and reports each result
 * to the attached view. Each method builds a string parameter map, sends it through mApi, and
 * passes the response through the shared result transform before subscribing. The subscriber reads
 * the raw JSON "status" field first and only then lets Gson parse the whole body into the typed
 * result. Any other outcome is routed to the view's loadError, so the view receives either a
 * success callback or loadError for each completed request.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.StudentSignDetailActivityIView
import com.selvono.rxb.home.sxpq.StudentSignRateJson
import com.selvono.rxb.home.sxpq.student.activity.StudentSignJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class StudentSignDetailActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<StudentSignDetailActivityIView>(mApi, mGson) {
    /**
     * Sends a GET request whose only possible parameter is mobileId; on success the body is handed
     * to the view as a StudentSignRateJson.
     */
    fun loadStudentSignRate(mobileId: String?) {
        val map: MutableMap<String, String> = HashMap()
        // TextUtils.isEmpty is true for both null and "", so an absent id leaves the key out of
        // the map entirely and the `!!` below cannot throw.
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/studentResume/studentSignRate", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, StudentSignDetailActivityIView?>(view) {
                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("status")) {
                            // Success is decided by comparing the numeric status with the ordinal
                            // of SUCCE, so the expected number follows that constant's position in
                            // the enum declaration.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadStudentSignRateDataSuccess(
                                    mGson.fromJson(
                                        s,
                                        StudentSignRateJson::class.java
                                    )
                                )
                            } else {
                                // A non-success status is reported with an empty message.
                                view?.loadError("")
                            }
                        } else {
                            // A body without a "status" key is treated as a parse failure and gets
                            // the same fixed message as a JSONException.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e1: JSONException) {
                        // Reached when the body is not a JSON object or "status" is not an
                        // integer.
                        e1.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // Errors raised before onSuccess are forwarded with the server's or subscriber's
                // message unchanged.
                protected override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    /**
     * Sends a POST for one page of sign-in records; mobileId, companyId, timeStr and endTime are
     * each added only when non-empty, while page is always sent.
     */
    fun getSignListByMobileId(
        mobileId: String?,
        companyId: String?,
        timeStr: String?,
        endTime: String?,
        dataPage: Int
    ) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            map["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(timeStr)) {
            map["timeStr"] = timeStr!!
        }
        if (!TextUtils.isEmpty(endTime)) {
            map["endTime"] = endTime!!
        }
        // The page number goes out as a decimal string, so page 0 is sent as "0".
        map["page"] = dataPage.toString()
        mApi.post(BaseConstant.MESSAGE_URL + "api/studentSign/StudentSignList", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, StudentSignDetailActivityIView?>(view) {
                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // dataPage is echoed back with the parsed result so the view can
                                // tell a first page, which replaces its list, from a later page,
                                // which appends to it.
                                view?.getSignListSuccess(
                                    mGson.fromJson(
                                        s,
                                        StudentSignJson::class.java
                                    ), dataPage
                                )
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                protected override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}

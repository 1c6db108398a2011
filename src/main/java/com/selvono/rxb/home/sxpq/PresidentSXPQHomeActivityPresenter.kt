/*
 * Builds optional form parameters, posts them through mApi to two endpoints under
 * BaseConstant.MESSAGE_URL, and reports each outcome to the attached view. Each response passes
 * through RxHttpRepouseCompat.compatResult and then to an anonymous RxExceptionSubscriber bound to
 * the view. On success the raw string is first parsed with JSONObject only to read "status". If
 * that status means success, the same string is parsed again by Gson into a typed model for the
 * view. Every failure path ends in view.loadError, and because view is read with ?., a missing
 * view gets no callback.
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
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class PresidentSXPQHomeActivityPresenter(mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.PresidentSXPQHomeActivityIView>(mApi, mGson) {

    /**
     * Every argument is optional, and a null or empty value is left out of the request body rather
     * than sent blank. For example, schoolId "12" and classId "" with the rest null yields a map
     * holding only schoolId=12.
     */
    fun loadStudentSignRate(schoolId: String?, companyId: String?, categoryId: String?,
                            classId: String?, gradeId: String?, address: String?, beginTime: String?,
                            endTime: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(categoryId)) {
            // The !! cannot throw here because TextUtils.isEmpty returned false, which rules out
            // null; the same holds for each key below.
            map["categoryId"] = categoryId!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            map["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(address)) {
            map["address"] = address!!
        }
        if (!TextUtils.isEmpty(beginTime)) {
            map["beginTime"] = beginTime!!
        }
        if (!TextUtils.isEmpty(endTime)) {
            map["endTime"] = endTime!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/teacherSignDetail"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PresidentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // getInt throws JSONException when "status" is not a number, and
                                // that lands in the catch below.
                                val status = jsonObject.getInt("status")
                                // Success is judged against the ordinal of SUCCE, its declaration
                                // position in Constant.ResponseStatus, so reordering that enum
                                // changes which status counts as success.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadStudentSignRateDataSuccess(mGson.fromJson(string, StudentSignRateJson::class.java))
                                } else {
                                    // A status that is present but not success reports an empty
                                    // message, while a missing status or malformed JSON reports
                                    // the fixed parse-error text.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Only errorMsg is forwarded to the view; the code is dropped.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun searchComanyCheckByself(mobileId: String?) {
        // A null or empty mobileId returns before any request is made, so the view gets neither a
        // success nor an error callback.
        if (TextUtils.isEmpty(mobileId)) {
            return
        }
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/searchCompany/searchComanyCheckByself"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PresidentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The status check matches loadStudentSignRate, but the body
                                    // is decoded into CheckByselfJson and passed to
                                    // searchComanyCheckByselfSuccess.
                                    view?.searchComanyCheckByselfSuccess(mGson.fromJson(string, CheckByselfJson::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unlike the first request, this one also prints the parse failure's
                            // stack trace before telling the view.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}

/*
 * Builds and sends the student home screen's network requests and hands the parsed results to the
 * attached view. Each method copies its non-empty arguments into a string map and sends it through
 * the injected RxApi. The request URL is built from BaseConstant.MESSAGE_URL, except for the
 * address lookup. The stream passes through RxHttpRepouseCompat.compatResult before a callback
 * object is subscribed. Most callbacks read the JSON "status" field and compare it with the
 * ordinal of Constant.ResponseStatus.SUCCE; only a match reaches a success method on the view. The
 * methods share no state beyond mApi, mGson and the view held by BasePresenter, so each call is an
 * independent request and they can be made in any order.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import android.util.Log

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.StudentSXPQHomeActivityIView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TClassScoreActivityIView
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.StudentResumeModel
import com.selvono.rxb.http.Constant

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The view type parameter limits which callback methods the responses can reach, and mApi and
 * mGson are handed straight to BasePresenter.
 */
class StudentSXPQHomeActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.StudentSXPQHomeActivityIView>(mApi, mGson) {
    /**
     * Sends a latitude and longitude pair to a coordinate-to-address service and passes the raw
     * response text to view.locationDetails. Callers pass lat first, but the longitude is stored
     * under the "lng" key.
     */
    fun getLocationDetails(lat: String, lon: String) {
        val map: MutableMap<String, String> = HashMap()
        map["lng"] = lon
        map["lat"] = lat
        // A fixed tag sent unchanged with every lookup, alongside the coordinate pair.
        map["type"] = "baidu"
        // The address is wrapped by ServerSetting.url before posting. The stream is typed Any, so
        // the view gets whatever object compatResult emits, turned into text by toString.
        mApi.post(com.quadanix.common.base.ServerSetting.url("https://jisujwddz.market.alicloudapi.com/geoconvert/coord2addr"), map)
                .compose<Any>(RxHttpRepouseCompat.compatResult<Any>())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onNext(response: Any) {
                        Log.e("定位", response.toString())
                        view.locationDetails(response.toString())
                    }

                    // Failures are only logged; the view gets no callback, so a failed lookup
                    // leaves the screen with no address and no error shown.
                    override fun onError(e: Throwable) {
                        Log.e("定位", e.toString())
                    }
                })
    }

    //校园广播，获取近期广播
    fun loadXiaoYuanGuangBo(mobileId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/messageList/"
        val map: MutableMap<String, String> = HashMap()
        // TextUtils.isEmpty is true for null as well as "", so the !! below runs only on a
        // non-empty id. A missing id is left out of the map rather than sent as an empty field.
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        mApi.get(url, map)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(response: String) {
                        try {
                            val `object` = JSONObject(response)
                            val status = `object`.getString("status")
                            // getString returns the status as text, so the ordinal is turned into
                            // a string for the comparison; the trailing + "" adds nothing.
                            // Example: if SUCCE had ordinal 0, a body {"status":0} gives "0" ==
                            // "0" and takes this branch.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Server-side errors reported by the subscriber reach the view through
                    // loadError. The ?. skips the call when no view is attached.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // This request runs without the subscriber's loading dialog.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }

    //学生圆梦职岗，获取学生推荐岗位
    fun loadRecommendJob(mobileId: String?, resumeId: String? = null) {
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/provideToStudent"
        val map: MutableMap<String, String> = HashMap()
        // Each optional id is added only when non-empty. With both ids empty, an empty map is
        // posted.
        if (!TextUtils.isEmpty(resumeId)) {
            map["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        mApi.post(url, map)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(response: String) {
                        try {
                            val `object` = JSONObject(response)
                            val status = `object`.getString("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                // The whole response body, not a nested field, is mapped onto
                                // RecommendJob. A response whose status is not the success ordinal
                                // is dropped without any view callback.
                                view?.loadRecommendJobSuccess(Gson().fromJson(response, RecommendJob::class.java))
                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON or has no "status" field lands here and is
                            // only printed, so the view is not told.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // No loading dialog for this request, matching the broadcast list request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }

    //学生圆梦职岗，获取学生简历模型
    fun loadRosumeData(mobileId: String?) {

        // Requests the student's resume model for the given mobileId from the createResume
        // endpoint.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        val url = BaseConstant.MESSAGE_URL +  "api/studentResume/createResume"
        mApi.post(url, map).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view)  {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // Here status is read with getInt and compared with the ordinal
                            // directly. Two cases differ: a body with no "status" key goes to
                            // loadError with a fixed message, while a body whose status does not
                            // match gets no callback at all.
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The injected mGson maps the full body onto
                                    // StudentResumeModel.
                                    view?.loadResumeSuccess(mGson.fromJson(string, StudentResumeModel::class.java))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that cannot be parsed as JSON is only printed, and the view
                            // is not told.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        // Unlike the two list requests above, this one asks the subscriber to show
                        // its loading dialog.
                        return true
                    }
                })
    }

    //学生考签到功能
    fun studentSign(mobileId: String?, studentName: String?, signAddress: String?,
                    resumeId: String?, schoolId: String?, classId: String?,
                    gradeId: String?, longitude: String?, latitude: String?) {
        // Collects up to nine sign-in fields. Each field is added only when non-empty, so the
        // server may receive any subset of them, including none.
        val requestBody: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            requestBody["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            requestBody["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(signAddress)) {
            requestBody["signAddress"] = signAddress!!
        }
        if (!TextUtils.isEmpty(longitude)) {
            requestBody["longitude"] = longitude!!
        }
        if (!TextUtils.isEmpty(latitude)) {
            requestBody["latitude"] = latitude!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            requestBody["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            requestBody["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            requestBody["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            requestBody["gradeId"] = gradeId!!
        }
        // Posts the sign-in record to the saveSign endpoint.
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/saveSign"
        mApi.post(url, requestBody ).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, TClassScoreActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The server's "msg" text is what the view shows on success.
                                    // If "msg" is missing, getString throws and the catch below
                                    // reports a parse error instead.
                                    view?.studentSignSuccess(jsonObject.getString("msg"))
                                }
                            } else {
                                // A body with no "status" key is reported through studentSignError
                                // with the same fixed message used for bad JSON.
                                view?.studentSignError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unlike the resume and job requests, parse failures here reach the
                            // view, so the user is not left waiting on a silent failure.
                            view?.studentSignError("数据解析错误")
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // In this method and the three that follow, server errors go to
                        // studentSignError rather than loadError.
                        view?.studentSignError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    //学生确认签收
    fun confirmWork(mobileId: String?, longitude: String?, latitude: String?) {
        // Confirms receipt for the student, sending the mobileId and the current coordinates.
        // Empty values are omitted in the same way as in studentSign.
        val requestBody: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            requestBody["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(longitude)) {
            requestBody["longitude"] = longitude!!
        }
        if (!TextUtils.isEmpty(latitude)) {
            requestBody["latitude"] = latitude!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/confirmWork"
        mApi.post(url, requestBody).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Success hands the server's "msg" text to confirmWorkSuccess,
                                    // while the failure paths below reuse the sign-in error
                                    // callback.
                                    view?.confirmWorkSuccess(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.studentSignError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.studentSignError("数据解析错误")
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.studentSignError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    //判断用户是不是签到了
    fun isStudentSign(mobileId: String?) {
        // Asks whether the student has signed in today; the endpoint path suggests it also returns
        // the sign-in address.
        val requestBody: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            requestBody["mobileId"] = mobileId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/isSignTodayAndSignAddress"
        mApi.post(url, requestBody).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The full body is mapped onto StudentSignStatus with mGson
                                    // and passed to getSudentSignSuccess.
                                    view?.getSudentSignSuccess(mGson.fromJson(string, StudentSignStatus::class.java))
                                }
                            } else {
                                view?.studentSignError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.studentSignError("数据解析错误")
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.studentSignError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    //用户判断自己是不是确认签收了
    fun isConfirmWork(mobileId: String?) {
        // Asks whether this student has already confirmed receipt.
        val requestBody: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            requestBody["mobileId"] = mobileId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/isConfirmWork"
        mApi.post(url, requestBody).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Both "msg" and "returnValue" are read with getString, so the
                                    // view gets returnValue as text whatever its JSON type. If
                                    // either key is missing, the call throws and the catch reports
                                    // a parse error.
                                    view?.isConfirmWorkSuccess(jsonObject.getString("msg"), jsonObject.getString("returnValue"))
                                }
                            } else {
                                view?.studentSignError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.studentSignError("数据解析错误")
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.studentSignError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    //保存用户打卡考签报警
    fun saveStudentWarn(studentName: String?, mobileId: String?, signAddress: String?, longitude: String?, latitude: String?, resumeId: String?, schoolId: String?, classId: String?, gradeId: String?, schoolName: String?) {
        // Records a location warning for a sign-in attempt. It uses the same fields as studentSign
        // plus schoolName, and empty values are omitted.
        val requestBody: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentName)) {
            requestBody["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            requestBody["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(signAddress)) {
            requestBody["signAddress"] = signAddress!!
        }
        if (!TextUtils.isEmpty(longitude)) {
            requestBody["longitude"] = longitude!!
        }
        if (!TextUtils.isEmpty(latitude)) {
            requestBody["latitude"] = latitude!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            requestBody["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            requestBody["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            requestBody["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            requestBody["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(schoolName)) {
            requestBody["schoolName"] = schoolName!!
        }
        // Every warning saved by this method carries the same warnType, written as the string "1"
        // because the map holds only strings.
        requestBody["warnType"] = 1.toString()
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/saveLocationWarnSign"
        mApi.post(url, requestBody).compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, StudentSXPQHomeActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.saveStudentWarnSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Here bad JSON is only printed, unlike the sign-in methods, which
                            // report it to the view.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Server errors go to loadError, matching the non-success branch above.
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}

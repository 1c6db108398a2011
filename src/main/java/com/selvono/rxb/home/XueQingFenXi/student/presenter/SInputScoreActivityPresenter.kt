/*
 * Handles two requests for the score-entry screen, both sent as GET calls to examScore endpoints,
 * and passes their results to SInputScoreActivityView. loadDate fetches the major list for a class
 * and hands it to loadMajorSuccess as a TMajorBean. postData sends one exam's scores to addMyExam
 * and hands the reply to postSuccess as a BaseResponse. The two calls are independent, and each
 * builds its own map from its non-empty arguments. Both read the JSON "status" field the same way:
 * the success value goes to the view's success callback, while any other status or a missing field
 * goes to loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class SInputScoreActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SInputScoreActivityView>(mApi, mGson) {

    /**
     * majorIds, majorNames and scores each arrive as a single string and are sent unchanged; this
     * method does not split them or check that they line up.
     */
    fun postData(majorIds: String?,
                 majorNames: String?,
                 scores: String?,
                 examTime: String?,
                 schoolId: String?,
                 studentId: String?,
                 studentMobileId: String?,
                 classId: String?,
                 gradeId: String?,
                 className: String?,
                 gradeName: String?,
                 studentName: String?,
                 examName: String?) {
        val params = HashMap<String, String>()
        // Every field here follows the same rule: null or "" leaves the key out, so the server
        // sees only fields that have text. The !! cannot throw after the isEmpty check.
        if (!TextUtils.isEmpty(majorIds)) {
            params["majorIds"] = majorIds!!
        }
        if (!TextUtils.isEmpty(majorNames)) {
            params["majorNames"] = majorNames!!
        }
        if (!TextUtils.isEmpty(scores)) {
            params["scores"] = scores!!
        }
        if (!TextUtils.isEmpty(examTime)) {
            params["examTime"] = examTime!!
        }
        if (!TextUtils.isEmpty(examName)) {
            params["examName"] = examName!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(studentMobileId)) {
            params["studentMobileId"] = studentMobileId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(className)) {
            params["className"] = className!!
        }
        if (!TextUtils.isEmpty(gradeName)) {
            params["gradeName"] = gradeName!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            params["studentName"] = studentName!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/examScore/addMyExam"
        // The exam data goes out as query parameters of a GET rather than as a request body, even
        // though the method is named postData.
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SInputScoreActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("status")) {
                                // The status must equal the ordinal of SUCCE in
                                // Constant.ResponseStatus. For example, if SUCCE is the first
                                // constant, only status 0 counts as success.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    if (view != null) {
                                        view.postSuccess(mGson.fromJson(response, BaseResponse::class.java))
                                    }
                                } else {
                                    if (view != null) {
                                        // Any other status reaches loadError with an empty string
                                        // rather than a server message.
                                        view.loadError("")
                                    }

                                }
                            } else {
                                if (view != null) {
                                    // A JSON object with no "status" field is treated like a parse
                                    // failure and gets the same text as the catch block below.
                                    view.loadError("数据解析错误")
                                }

                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is logged and reported with the parse-error text.
                            e.printStackTrace()
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    }

                    // Sets the base subscriber's isShowLoadingDialog flag to true for this
                    // request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    /**
     * Asks teacherMajorList for the majors of one class. If classId is null or empty, the request
     * goes out with no parameters at all.
     */
    fun loadDate(classId: String?) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList"
        // SMistakesActivityPresenter.getMajorData calls this same endpoint with POST; here it is a
        // GET carrying only classId.
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SInputScoreActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    if (view != null) {
                                        // Gson parses the full body, status field included, into
                                        // TMajorBean, so that class has to match the shape of the
                                        // whole response.
                                        view.loadMajorSuccess(mGson.fromJson(response, TMajorBean::class.java))
                                    }
                                } else {
                                    if (view != null) {
                                        view.loadError("")
                                    }

                                }
                            } else {
                                if (view != null) {
                                    view.loadError("数据解析错误")
                                }

                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON is logged and reported with the parse-error
                            // text.
                            e.printStackTrace()
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    }

                    // Sets the base subscriber's loading-dialog flag to true for this call as
                    // well.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }
}

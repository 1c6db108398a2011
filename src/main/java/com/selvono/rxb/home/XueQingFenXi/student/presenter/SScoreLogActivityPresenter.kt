/*
 * Fetches four kinds of student score data from the server and hands each result to its own view
 * callback. Each public method builds a parameter map from its non-empty arguments and calls one
 * endpoint under BaseConstant.MESSAGE_URL. The response passes through
 * RxHttpRepouseCompat.compatResult into an RxExceptionSubscriber. That subscriber reads the JSON
 * "status" field and, on success, decodes the whole string with Gson into a method-specific bean.
 * Apart from the injected mApi, mGson and the attached view, the methods share no state and can be
 * called in any order. Failures from the subscriber base and bad statuses end in loadError.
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
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.XueQingStudent_ScoreDetailBean
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * The attached view is nullable, so every callback below uses a safe call, and a missing view
 * drops the result without an error.
 */
class SScoreLogActivityPresenter
constructor(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.SScoreLogActivityIView>(mApi, mGson) {
    /**
     * 列表数据
     */
    fun loadDate(studentId: String?, examName: String?) {
        // TextUtils.isEmpty is true for both null and "", so a null or empty studentId or examName
        // is left out of the request instead of being sent blank. Because of that check, the !!
        // below only ever sees a non-null value.
        val maps = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            maps["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(examName)) {
            maps["examName"] = examName!!
        }
        // The endpoint path is appended to BaseConstant.MESSAGE_URL and requested with GET using
        // the map built above.
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/studentPersonalScore", maps)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreLogActivityIView>(view) {

                    override fun onSuccess(t: String) {
                        try {
                            // The raw string is parsed twice: here into a JSONObject only to read
                            // "status", then again in full by Gson, so a bean is only built once
                            // the status matches.
                            val data = JSONObject(t)
                            if (data.has("status")) {
                                // Success means the status equals the ordinal of SUCCE, which is
                                // its position in the enum declaration. Reordering
                                // Constant.ResponseStatus therefore changes which number counts as
                                // success.
                                if (data.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(t, XueQingGradeScoreBean::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                // A response with no "status" key is reported with the same
                                // message as malformed JSON.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is logged here and reported to the view as a
                            // parse error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    // Failures raised by the subscriber base arrive here; the code is dropped and
                    // only msg reaches the view.
                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    // Every request in this class returns true here.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


    /**
     * 成绩详情的走势图表
     */
    fun loadScoreDetailData(studentId: String?, majorId: String?) {
        // Same filtering as loadDate; for example, studentId "12" with a null majorId gives a map
        // holding only studentId=12.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        // GET to the trend-list endpoint. On success the body is decoded into
        // XueQingStudent_ScoreDetailBean and delivered through loadScoreDetailSuccess rather than
        // loadSuccess.
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/studentTrendList", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreLogActivityIView>(view) {

                    override fun onSuccess(t: String) {
                        try {
                            val data = JSONObject(t)
                            if (data.has("status")) {
                                if (data.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadScoreDetailSuccess(mGson.fromJson(t, XueQingStudent_ScoreDetailBean::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 学生头像和名字的数据
     */
    fun loadStudentPicData(studentId: String?) {
        // Only studentId is sent; if it is null or empty, the request goes out with an empty map.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        // On success the body becomes a StudentPicBean for loadStudentPicSuccess.
        mApi.get(BaseConstant.MESSAGE_URL + "api/students/getStudentInfoById", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreLogActivityIView>(view) {

                    override fun onSuccess(t: String) {
                        try {
                            val data = JSONObject(t)
                            if (data.has("status")) {
                                if (data.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadStudentPicSuccess(mGson.fromJson(t, StudentPicBean::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 科目的情况
     */
    fun loadStudentSpecialData(studentId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        // Unlike the three calls above, this one uses POST with the same kind of map. Its result
        // is decoded into StudentSpecialBean for loadStudentSpecialSuccess.
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/goodAndBadProject", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>(view) {

                    override fun onSuccess(t: String) {
                        try {
                            val data = JSONObject(t)
                            if (data.has("status")) {
                                if (data.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadStudentSpecialSuccess(mGson.fromJson(t, StudentSpecialBean::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}

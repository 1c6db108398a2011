/*
 * Builds parameter maps for the score-change screen and sends them through mApi to four examScore
 * endpoints: class score list, teacher majors, exam sections and score updates. Each request runs
 * through RxHttpRepouseCompat.compatResult() into an RxExceptionSubscriber bound to the view. Each
 * success body must carry a "status" equal to the SUCCE ordinal before Gson maps it onto a bean
 * and hands it to one view callback; every other outcome ends in view.loadError. The methods share
 * only mApi, mGson and view, so no call order is required between them.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score.TChangeStudentScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * mApi and mGson are passed up to BasePresenter; view is reached with safe calls, so callbacks are
 * skipped while it is null.
 */
class TChangeScoreXiActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TChangeScoreXiActivityView>(mApi, mGson) {
    //加载学生成绩列表
    fun loadData(examTypeId: String?,  majorId: String?,classId: String?,page:Int  ) {
        val map = HashMap<String, String>()
        // classId is optional and is left out of the map when null or empty.
        if (!TextUtils.isEmpty(classId)) map.put("classId", classId!!)
        // An empty examTypeId ends the method before any request, so the view gets neither a
        // result nor an error callback.
        if (TextUtils.isEmpty(examTypeId)) return
        map.put("examTypeId", examTypeId!!)
        // majorId is required in the same way; classId already put is simply discarded with the
        // map.
        if (TextUtils.isEmpty(majorId)) return
        map.put("majorId", majorId!!)
        // The page number is sent as its decimal text, e.g. 2 becomes "2", and the same Int is
        // handed back with the result.
        map.put("page", page.toString())
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/classScorelist", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TChangeScoreXiActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    // Errors from the API layer are forwarded with their message unchanged.
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            // The status is compared with the enum constant's ordinal, its
                            // position in the enum, so reordering ResponseStatus changes which
                            // number counts as success.
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The JSONObject serves only the status check; Gson parses the
                                // full string again into the bean.
                                view?.loadStudentScoreListSuccess(mGson.fromJson(string, TChangeStudentScoreBean::class.java),page)
                            } else {
                                //数据加载失败
                                view?.loadError("")
                            }
                        } else {
                            // A body without "status" is reported as a parse error, while a
                            // non-success status gives an empty message.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is printed here and reported to the view as a parse
                        // error.
                        e.printStackTrace()
                        // Malformed JSON, including a non-integer status, lands here.
                        view?.loadError("数据解析错误")
                    }

                }

                // Returning true opts this request into the subscriber's loading dialog.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
    //获取专业数据
    fun getMajorData(schoolUserId: String?,  classId: String? ) {
        // Both filters are optional; the request is still sent with an empty map when neither is
        // given.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolUserId)) map.put("schoolUserId", schoolUserId!!)
        if (!TextUtils.isEmpty(classId)) map.put("classId", classId!!)
        mApi.post(BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TChangeScoreXiActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The major list is delivered as TMajorBean; failure handling
                                // matches loadData.
                                view?.loadTMajorSuccess(mGson.fromJson(string, TMajorBean::class.java))
                            } else {
                                //数据加载失败
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


    //获取考试类型数据
    fun loadTestType(schoolId: String?,dateStr: String?,upOrDown: String? ) {
        // All three filters are optional and omitted when empty.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) map.put("schoolId", schoolId!!)
        if (!TextUtils.isEmpty(dateStr)) map.put("dateStr", dateStr!!)
        if (!TextUtils.isEmpty(upOrDown)) map.put("upOrDown", upOrDown!!)
        // Unlike the two methods above, this request goes through mApi.get.
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/sectionList", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TChangeScoreXiActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // A successful response is mapped to XueQingExamType for the
                                // exam-type picker.
                                view?.loadExamTypeSuccess(mGson.fromJson(string, XueQingExamType::class.java))
                            } else {
                                //数据加载失败
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


    /**
     * someScores is non-null, yet an empty string is still left out of the map.
     */
    fun postChangeScore(examIds: String?, someScores: String ) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(examIds)) map.put("examIds", examIds!!)
        if (!TextUtils.isEmpty(someScores)) map.put("someScores", someScores)
        // The score update is also sent with mApi.get rather than post.
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/updateStudentList", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TChangeScoreXiActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Success carries only the generic BaseResponse, since no typed
                                // payload is read.
                                view?.postScoreSuccess(mGson.fromJson(string, BaseResponse::class.java))
                            } else {
                                //数据加载失败
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


}

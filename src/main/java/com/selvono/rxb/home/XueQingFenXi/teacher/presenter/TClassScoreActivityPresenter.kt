/*
 * Fetches a class's exam score list and its per-exam average scores from the server and passes the
 * parsed results to the bound view. Both methods follow the same path: build a query map from the
 * non-empty arguments, send a GET through the injected RxApi, pass the stream through
 * RxHttpRepouseCompat.compatResult(), and subscribe with an RxExceptionSubscriber that shows a
 * loading dialog. On success, the raw body must carry a numeric status equal to the ordinal of
 * Constant.ResponseStatus.SUCCE before Gson maps the whole body into a bean. Any other outcome
 * gives the view an error string, and every view call is skipped while the view is null.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.XueQingGrade_ClassScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TClassScoreActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TClassScoreActivityIView>(mApi, mGson) {

    /**
     * 查询考试成绩  接口
     */
    fun loadData(
        schoolId: String?,
        dateStr: String?,
        upOrDown: String?,
        gradeId: String?,
        classId: String?,
        examTypeId: String?
    ) {
        // Only arguments that are neither null nor empty go into the query; TextUtils.isEmpty
        // covers both cases, so the !! that follows cannot throw. For example, classId = "" is
        // left out of the request entirely rather than sent as an empty value.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId", schoolId!!)
        if (!TextUtils.isEmpty(dateStr))
            map.put("dateStr", dateStr!!)
        if (!TextUtils.isEmpty(upOrDown))
            map.put("upOrDown", upOrDown!!)
        if (!TextUtils.isEmpty(gradeId))
            map.put("gradeId", gradeId!!)
        if (!TextUtils.isEmpty(classId))
            map.put("classId", classId!!)
        if (!TextUtils.isEmpty(examTypeId))
            map.put("examTypeId", examTypeId!!)
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/scoreList", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {

                override fun isShowLoadingDialog(): Boolean = true

                // API-level failures of this request go to loadExamScoreListError, while status
                // and parse failures below use loadError, so the view has two separate error
                // callbacks for the same request.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadExamScoreListError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData",string)
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            // Status is compared with the enum's ordinal, its position in
                            // ResponseStatus, and not with a fixed number. Any other integer leads
                            // to loadError with an empty message, and a non-numeric status makes
                            // getInt throw JSONException, which lands in the catch.
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Gson parses the original string again, not the JSONObject, so
                                // the bean receives every field of the body, status included.
                                view?.loadSuccess(mGson.fromJson(string, XueQingGradeScoreBean::class.java))
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            // A body without a status key is reported with the same message as a
                            // body that is not JSON at all.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A body that is not valid JSON is logged and reported as a parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }
            })
    }

    /**
     * 班级每次考试平均成绩
     */
    fun loadClassExamData(
        schoolId: String?, dateStr: String?, upOrDown: String?, majorId: String?, gradeId: String?,
        classId: String?, examTypeId: String?
    ) {
        // Same filtering as loadData, with majorId as an extra optional key.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId", schoolId!!)
        if (!TextUtils.isEmpty(dateStr))
            map.put("dateStr", dateStr!!)
        if (!TextUtils.isEmpty(upOrDown))
            map.put("upOrDown", upOrDown!!)
        if (!TextUtils.isEmpty(majorId))
            map.put("majorId", majorId!!)
        if (!TextUtils.isEmpty(gradeId))
            map.put("gradeId", gradeId!!)
        if (!TextUtils.isEmpty(classId))
            map.put("classId", classId!!)
        if (!TextUtils.isEmpty(examTypeId))
            map.put("examTypeId", examTypeId!!)
        mApi.get(BaseConstant.MESSAGE_URL + "api/examScore/classEveryExamAvgScore", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {

                override fun isShowLoadingDialog(): Boolean = true

                override fun apiError(code: Int, errorMsg: String) {
                    // Unlike loadData, API errors here share loadError with the status and parse
                    // failures.
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val `object` = JSONObject(string)
                        if (`object`.has("status")) {
                            if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Success here is delivered through loadClassExamDataSuccess as an
                                // XueQingGrade_ClassScoreBean, separate from loadData's
                                // loadSuccess.
                                view?.loadClassExamDataSuccess(mGson.fromJson(string, XueQingGrade_ClassScoreBean::class.java))
                            } else {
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
            })
    }


}

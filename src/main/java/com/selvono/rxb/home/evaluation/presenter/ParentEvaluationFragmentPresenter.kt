/*
 * Fetches a student's evaluation data from three GET endpoints under BaseConstant.MESSAGE_URL and
 * hands the parsed results to the attached ParentEvaluationFragmentView. Each method builds a
 * query map from its arguments and leaves out any null or empty string. It then runs the request
 * through RxHttpRepouseCompat.compatResult and an RxExceptionSubscriber bound to the current view.
 * Every success handler compares the JSON "status" field with the ordinal of
 * Constant.ResponseStatus.SUCCE, so a match depends on that enum's declaration order. The methods
 * share no state and can be called in any order, and every call to the view goes through a
 * null-safe reference.
 */
package com.selvono.rxb.home.evaluation.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ParentEvaluationFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ParentEvaluationFragmentView>(mApi, mGson) {


    /**
     * Requests the student's records filtered by time range, direction, exam type and school.
     * isReduce becomes "0" only when the argument is omitted; passing null or "" explicitly leaves
     * the key out. On a matching status, the whole body is parsed into a
     * StudentScoreDaliybightBean and passed to the view along with examTypeId. A missing or
     * different status reaches the view not at all.
     */
    fun loadData(studentId: String?, singleTimeStr: String?, upOrDown: String?, dateStr: String?, endDate: String?,
                 examTypeId: String?, schoolId: String?, isReduce: String? = "0") {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId))
            // The !! cannot throw here because TextUtils.isEmpty treats null as empty, and the
            // same holds for every guarded put below.
            map["studentId"] = studentId!!
        if (!TextUtils.isEmpty(singleTimeStr)) {
            map["singleTimeStr"] = singleTimeStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            map["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            map["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(endDate)) {
            map["endDate"] = endDate!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(isReduce)) {
            map["isReduce"] = isReduce!!
        }
        val s = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getStudentByExamType"
        mApi.get(s, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(getView()) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val daliyBightBean = Gson().fromJson(string, StudentScoreDaliybightBean::class.java)
                                    view?.dealDaliyBightDatas(daliyBightBean, examTypeId)
                                }
                            }

                        } catch (e: JSONException) {
                            // Only malformed JSON reaches this branch, and it reports a fixed
                            // message instead of the parser's text.
                            view?.loadError("网络错误")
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

    /**
     * Fetches one page of a student's records. pageNum is always sent, even when it is zero or
     * negative, and it is handed back unchanged with the listVo array.
     */
    fun loadDetailData(studentId: String?, pageNum: Int, endDate: String?, singleTimeStr: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId))
            map["studentId"] = studentId!!
        if (!TextUtils.isEmpty(endDate)) {
            map["endDate"] = endDate!!
        }
        if (!TextUtils.isEmpty(singleTimeStr)) {
            map["singleTimeStr"] = singleTimeStr!!
        }
        map["pageNum"] = pageNum.toString()
        val s = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/oneStudentRecord"
        mApi.get(s, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(getView()) {
                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            // Unlike loadData, a missing "status" makes getInt throw, so that case
                            // lands in the catch and reports an error. A missing returnValue or
                            // listVo does the same. Any non-success status also reports an error
                            // here.
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                val returnValue = jsonObject.getJSONObject("returnValue")
                                val listVo = returnValue.getJSONArray("listVo")
                                getView()?.loadDetailSucess(listVo, pageNum)
                            } else {
                                view?.loadError("网络错误")
                            }

                        } catch (e: JSONException) {
                            getView()?.loadError("网络错误")
                            e.printStackTrace()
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

    /**
     * Requests the student's half-year total score. A null isReduce is sent as "1", but an empty
     * string is sent as it is, because the elvis operator replaces only null.
     */
    fun loadScore(studentId: String?, isReduce: String?) {
        val s = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew"
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId))
            map["studentId"] = studentId!!
        map["isReduce"] = isReduce ?: "1"
        mApi.get(s, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(getView()) {
                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val score = Gson().fromJson(response, StudentScore::class.java)
                                view?.loadScoreSucess(score?.returnValue)
                            }
                        } catch (e: JSONException) {
                            // A parse failure here is only printed. Unlike the other two methods,
                            // the view gets no loadError, and a non-success status is silent too.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // Answers true, as all three requests in this class do.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}

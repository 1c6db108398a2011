/*
 * Fetches three data sets for a teacher's student score list screen: class scores, a paged list of
 * student scores, and the exam types. Each method builds a map holding only its non-empty
 * arguments and sends it to a path under BaseConstant.MESSAGE_URL. It then subscribes with an
 * RxExceptionSubscriber bound to the current view. When the JSON's int status equals the ordinal
 * of ResponseStatus.SUCCE, Gson parses the whole string into that call's bean and hands it to the
 * view; otherwise an error callback fires. The methods share only the api, Gson and view that come
 * from BasePresenter.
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
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScore
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * 学情分析_老师_学生成绩列表_TStudentScoreListActivityPresenter
 */
class TStudentScoreListActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.TStudentScoreListActivityIView?>(mApi, mGson) {

    /**
     * 加载班级成绩列表
     */
    fun loadData(schoolId: String?, dateStr: String?, upOrDown: String?, gradeId: String?, classId: String?, examTypeId: String?) {
        // Each filter goes into the map only when it is neither null nor empty, so the request
        // carries just the filters the caller supplied. For example, loadData("12", null, "",
        // null, null, null) sends only schoolId=12. TextUtils.isEmpty is true for null, so the !!
        // after it does not throw.
        val params = HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        // The map is posted to MESSAGE_URL plus this path, compatResult is composed before
        // subscribing, and onSuccess receives the result as a JSON string.
        val url = BaseConstant.MESSAGE_URL + "api/examScore/scoreList"
        val mObservable = mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult())
        mObservable.subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TStudentScoreListActivityIView?>(getView()) {
            // Request-level errors go to loadExamScoreListError with the server message, while
            // status and parse failures below go to loadError, so the view sees the two paths
            // through different callbacks.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadExamScoreListError(errorMsg)
            }

            override fun onSuccess(json: String) {
                // Logs the full raw response at error level before it is parsed.
                XLog.e("TStudentScoreListActivityPresenter", json)
                // Malformed JSON, or a status that is not an int, throws JSONException here. It is
                // printed and reported to the view as a parse error.
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        // Success means the status equals the ordinal of ResponseStatus.SUCCE.
                        // Only then does Gson parse the same JSON string a second time into
                        // XueQingGradeScoreBean.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(mGson.fromJson(json, XueQingGradeScoreBean::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误");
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
     * 加载班级年级学生成绩列表
     */
    fun loadStudentScoreList(schoolId: String?, dateStr: String?, upOrDown: String?, examTypeId: String?, majorId: String?, gradeId: String?, classId: String?, studentName: String?, page: Int) {
        // Uses the same filter rule as loadData, with majorId and studentName added. Unlike the
        // filters, page is always sent.
        val params = HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            params["examTypeId"] = examTypeId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            params["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            params["studentName"] = studentName!!
        }
        // page is sent as its decimal string, so 3 becomes "3"; appending "" leaves it unchanged.
        params["page"] = page.toString() + ""
        val url = BaseConstant.MESSAGE_URL + "api/examScore/studentScoreList"
        // The cast only matches the Map type that mApi.post expects; the map itself is unchanged.
        val mObservable = mApi.post(url, params as Map<String,String>?).compose(RxHttpRepouseCompat.compatResult())
        mObservable.subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TStudentScoreListActivityIView?>(getView()) {
            // Request errors and every status or parse failure below all reach
            // loadStudentScoreError, so this method reports through a single error callback.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadStudentScoreError(errorMsg)
            }

            override fun onSuccess(json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The page from the call is handed back with the parsed TStudentScore,
                            // tying each result to the page it was requested for.
                            view?.loadStudentScoreListSuccess(mGson.fromJson(json, TStudentScore::class.java), page)
                        } else {
                            view?.loadStudentScoreError("数据解析错误")
                        }
                    } else {
                        view?.loadStudentScoreError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadStudentScoreError("数据解析错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }


    /**
     * 加载考试类型
     */
    fun loadTestType(schoolId: String?, dateStr: String?, upOrDown: String?) {
        // Only schoolId, dateStr and upOrDown filter the exam-type list.
        val params = HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(dateStr)) {
            params["dateStr"] = dateStr!!
        }
        if (!TextUtils.isEmpty(upOrDown)) {
            params["upOrDown"] = upOrDown!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/examScore/sectionList"
        // Unlike the two list calls, this one goes through mApi.get rather than mApi.post.
        val mObservable = mApi.get(url, params as Map<String, String>?).compose(RxHttpRepouseCompat.compatResult())
        mObservable.subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TStudentScoreListActivityIView?>(getView()) {
            override fun apiError(code: Int, errorMsg: String) {
                // Request errors here share loadError with the parse failures below, so the view
                // cannot tell them apart by callback.
                view?.loadError(errorMsg)
            }

            override fun onSuccess(json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("status")) {
                        val status = jsonObject.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // On success the whole response becomes a XueQingExamType for
                            // loadExamTypeSuccess. A missing or non-success status falls through
                            // to loadError.
                            view?.loadExamTypeSuccess(mGson.fromJson(json, XueQingExamType::class.java))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误");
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

/*
 * Presenter that fetches school branch, grade, class, student-search and class offense data over
 * HTTP GET and passes the parsed results to the attached view. Each method follows the same path:
 * it builds a query-parameter map, appends an endpoint path to BaseConstant.MESSAGE_URL, runs the
 * call through RxHttpRepouseCompat.compatResult() and subscribes an RxExceptionSubscriber bound to
 * the current view. In onSuccess the raw JSON is first checked for a status equal to the SUCCE
 * ordinal. Only then is the whole body deserialized with the shared Gson into the matching bean;
 * other outcomes go to one of the view's error callbacks. The class adds no fields, so each
 * request is independent of the others made here.
 */
package com.selvono.rxb.home.my_class.persiden_class

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchBean

import org.json.JSONException
import org.json.JSONObject

/**
 * mApi performs the requests and mGson parses successful bodies; both are handed to BasePresenter,
 * which also supplies the view that every callback reports to.
 */
class PGradeListFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.PGradeListFragmentView>(mApi, mGson) {


    /**
     * 校区
     */
    fun loadBranchSchoolData(
        schoolUserId: Int?,
        schoolId: String?,
        powerId: String?,
        powerType: String?
    ) {
        // A null or empty schoolId, powerId or powerType is left out of the query, while
        // schoolUserId is always sent.
        val map: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        // A null schoolUserId still puts the key in the map with no value, so the query carries
        // schoolUserId= rather than omitting it; 42 becomes "42".
        map["schoolUserId"] = schoolUserId?.toString() ?: ""
        if (!TextUtils.isEmpty(powerId)) {
            map["powerId"] = powerId!!
        }
        if (!TextUtils.isEmpty(powerType)) {
            map["powerType"] = powerType!!
        }
        var url = BaseConstant.MESSAGE_URL + "api/schoolBranch/findBranch"

        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadBranchSchoolError(errorMsg!!)

                    }

                    override fun onSuccess(response: String?) {
                        try {
                            var objResult = JSONObject(response)
                            // The status is read with getString and compared with the ordinal in
                            // string form, so a numeric status in the JSON also matches; a missing
                            // status key throws and ends in the catch below.
                            if (objResult.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                // The full response body, not a nested field, is mapped onto
                                // SchoolBranchBean.
                                var branchSchoolBean = mGson.fromJson(response, SchoolBranchBean::class.java)
                                view?.loadBranchSchoolSuccess(branchSchoolBean)
                            } else {
                                view?.loadBranchSchoolError("数据请求失败")
                            }

                        } catch (e: JSONException) {
                            view?.loadBranchSchoolError("数据请求失败")
                            e.printStackTrace()
                        }
                    }

                    // No loading dialog is shown for this request; every other request here
                    // returns true.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })

    }

    /**
     * 获取年级列表数据
     */
    fun loadGradeData(schoolId: String? = null, branchId: String? = null) {
        val map: HashMap<String, String> = HashMap()
        var url = BaseConstant.MESSAGE_URL
        // schoolId takes priority: schoolId "12" with branchId "5" queries findGradesVoBySchoolId
        // with only schoolId=12. With no schoolId the branch endpoint is used, and a null branchId
        // is sent as an empty value.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
            url += "api/grades/findGradesVoBySchoolId"
        } else {
            map["branchId"] = branchId ?: ""
            url += "api/schoolBranch/findGradeByBranchId"
        }
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = JSONObject(string)
                            // A body without a status key goes to loadError, while a failed status
                            // goes to loadGradeError.
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadGradeSuccess(mGson.fromJson(string, GradeBean::class.java))
                                } else {
                                    // The server's msg is forwarded; if msg is absent, getString
                                    // throws and the catch reports loadGradeError with the fixed
                                    // text.
                                    view?.loadGradeError(obj.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadGradeError("数据解析错误")
                            e.printStackTrace()

                        }
                    }

                    // A loading dialog is requested while this call runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 获取班级数据
     */
    fun loadClassData(gradeId: String?) {
        val map: HashMap<String, String> = HashMap()
        // Without a gradeId the request is sent with no parameters at all.
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/changeClassIdByGradeId"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A success is parsed into PClassMoreMessageData; every
                                    // failure in this method, including a bad status, goes to
                                    // loadError.
                                    view?.loadClassSuccess(mGson.fromJson(string, PClassMoreMessageData::class.java))
                                } else {
                                    view?.loadError(obj.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                            e.printStackTrace()

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 按姓名搜索学生数据
     */
    fun loadSearchStudentData(page: Int, studentName: String?, schoolId: String?) {
        val map: HashMap<String, String> = HashMap()
        // The page number is always sent as decimal text, e.g. 2 becomes "2", even when no name or
        // school is given.
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(studentName)) {
            map["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByName"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadSearchError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        // The raw body is logged before any parsing.
                        XLog.e("onSuccess", string)
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The page that was requested is passed back with the parsed
                                    // result, so the view receives which page the data belongs to.
                                    view?.loadSearchSuccess(mGson.fromJson(string, PSearchStudentData::class.java), page)
                                } else {
                                    // Only apiError uses loadSearchError; a failed status or bad
                                    // body here reports through loadError.
                                    view?.loadError(obj.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                            e.printStackTrace()

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 加载页面数据
     */
    fun loadData(classId: String?) {
        val map: HashMap<String, String> = HashMap()
        // classId must not be null: the non-null assertion throws before any request is made.
        map["classId"] = classId!!
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentOffenseNew"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PMyClassFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // studentOffenseNew results are parsed into ClassDetailData,
                                    // the same bean that loadBeforeData produces.
                                    view?.loadSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                                } else {
                                    view?.loadError(obj.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Same request shape as loadData but against firstStudentOffense, reporting through
     * loadBeforeSuccess; classId is likewise required to be non-null.
     */
    fun loadBeforeData(classId: String?) {
        val map: HashMap<String, String> = HashMap()
        map["classId"] = classId!!
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/firstStudentOffense"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PMyClassFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                val status = obj.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A success is parsed into ClassDetailData, so the view can
                                    // handle it the same way as the loadData result.
                                    view?.loadBeforeSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                                } else {
                                    view?.loadError(obj.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}

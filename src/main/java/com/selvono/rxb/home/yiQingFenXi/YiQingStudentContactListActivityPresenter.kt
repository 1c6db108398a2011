/*
 * Requests grade, class, student-search and contact-list data from the server through mApi and
 * hands each parsed result or error message to the attached view. Each method builds a parameter
 * map, skipping blank arguments, and appends an endpoint path to BaseConstant.MESSAGE_URL. It then
 * passes the call through RxHttpRepouseCompat.compatResult and handles the body in an
 * RxExceptionSubscriber. There, the "status" field is checked against the SUCCE ordinal before
 * Gson maps the whole body to a bean. The methods share no state beyond mApi, mGson and view, and
 * view is reached only through safe calls.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentData
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactJson
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONException
import org.json.JSONObject

class YiQingStudentContactListActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IYiQingStudentContactListActivityView>(mApi, mGson) {

    /**
     * The school takes precedence over the branch. For example, loadGradeData("12", "3") sends
     * only schoolId=12 to findGradesVoBySchoolId. loadGradeData() with both null sends an empty
     * branchId to findGradeByBranchId.
     */
    fun loadGradeData(schoolId: String? = null, branchId:String? = null) {
        val map = HashMap<String, String>()
        var url: String = BaseConstant.MESSAGE_URL
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
            url += "api/grades/findGradesVoBySchoolId"
        } else {
            map["branchId"] = branchId ?: ""
            url += "api/schoolBranch/findGradeByBranchId"
        }
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jb = JSONObject(string)
                            // A body without "status" is reported as a parse error rather than as
                            // a server message.
                            if (jb.has("status")) {
                                // getInt throws JSONException for a status that is not numeric,
                                // and that case ends in the catch below. A non-success status goes
                                // to loadGradeError with the server's "msg", not to the generic
                                // loadError.
                                if (jb.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadGradeSuccess(mGson.fromJson(string, GradeBean::class.java))
                                } else {
                                    view?.loadGradeError(jb.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Transport and API failures reach the view only through loadError, separate
                    // from the status-based loadGradeError path.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)

                    }

                    // Returning true lets the subscriber show a loading dialog while the request
                    // runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    /**
     * When gradeId is blank, the map stays empty and the endpoint is called with no parameters at
     * all.
     */
    fun loadClassData(gradeId: String?) {
        val map = HashMap<String, String>()
        var url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/changeClassIdByGradeId"
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jb = JSONObject(string)
                            if (jb.has("status")) {
                                if (jb.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadClassSuccess(mGson.fromJson(string, PClassMoreMessageData::class.java))
                                } else {
                                    // Unlike loadGradeData, a non-success status here goes to the
                                    // generic loadError.
                                    view?.loadError(jb.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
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

    /**
     * Page is always sent, while a blank studentName or schoolId is left out, so the search widens
     * accordingly.
     */
    fun loadSearchStudentData(page: Int, studentName: String?, schoolId: String?) {
        val map = HashMap<String, String>()
        var url = BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByName"
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(studentName)) {
            map["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PGradeListFragmentView>(view) {
                    override fun onSuccess(string: String) {
                        // Every successful raw body is logged at error level before parsing.
                        XLog.e("onSuccess", string)
                        try {
                            val jb = JSONObject(string)
                            if (jb.has("status")) {
                                if (jb.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The requested page number is handed back with the result so
                                    // the view knows which page the data belongs to.
                                    view?.loadSearchSuccess(mGson.fromJson(string, PSearchStudentData::class.java), page)
                                } else {
                                    view?.loadError(jb.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }
                    }

                    // API failures go to loadSearchError, but a non-success status and parse
                    // failures go to loadError, so the view must handle both.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadSearchError(errorMsg)

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }


    /**
     * 获取数据
     * @param page 页码
     */
    fun loadData(schoolId: String?, userName: String?, classId: String?, gradeId: String?, dataType: String?, page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId ?: ""
        }
        if (!TextUtils.isEmpty(userName)) {
            map["userName"] = userName ?: ""
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId ?: ""
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId ?: ""
        }
        if (!TextUtils.isEmpty(dataType)) {
            // The dataType argument is sent under the key "roleType".
            map["roleType"] = dataType ?: ""
        }
        // Concatenating with an empty string turns the page Int into its decimal text, for example
        // 2 becomes "2".
        map["page"] = "" + page
        val url: String = BaseConstant.MESSAGE_URL + "api/questionnaire/mobileUserList"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {

                    override fun onSuccess(response: String) {
                        try {
                            val jb = JSONObject(response)
                            // The status is read as a string and compared with the text of the
                            // SUCCE ordinal, so both a numeric and a quoted status match. A
                            // response without "status" throws JSONException here, and the view
                            // is told through loadError.
                            if (jb.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The full response is mapped to YiQingContactJson and passed on
                                // with the page number.
                                var json =  Gson().fromJson(response, YiQingContactJson::class.java)
                                view?.loadYiQingContactDataSuccess(json, page)
                            } else {
                                // getString throws JSONException when "msg" is absent, so the view
                                // then receives the parse-error text instead.
                                view?.loadError(jb.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)

                    }

                    // No loading dialog is requested for this paged list, unlike the other three
                    // requests.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }
}

/*
 * Loads a class's students, pages through removed students, moves a student out of or into a
 * class, and loads grade lists. Each method builds a parameter map, calls the shared RxApi, and
 * passes the result to the bound view. Every request goes through
 * RxHttpRepouseCompat.compatResult() and an RxExceptionSubscriber that asks for a loading dialog.
 * The subscriber then reads the raw JSON "status" field before handing the body to Gson. Results
 * reach the view through loadSuccess, loadRemovedSuccess, moveOutSuccess, setGradeData or
 * loadError; each callback goes through view?, so it is skipped when no view is attached.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.StudentBlueBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONException
import org.json.JSONObject

class ChangeStudentActivityPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ChangeStudentActivityView>(mApi, mGson) {

    // Only a non-empty classId goes into the query, so a null or empty classId sends the request
    // with no parameters.
    fun loadData(schoolId: String?, classId: String?) {
        val map = HashMap<String, String>()

        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }

        val url = BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByClassId"

        mApi.get(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view as IView?) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            // Success means the integer status equals the ordinal of SUCCE, which
                            // is its position in the enum, so reordering that enum changes which
                            // status counts as success.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole response body is parsed into StudentBlueBean, and a
                                // fixed 0 is passed in the slot where loadRemoveData passes its
                                // page.
                                view?.loadSuccess(
                                    mGson.fromJson(string, StudentBlueBean::class.java),
                                    0
                                )
                            } else {
                                // getString throws JSONException when "msg" is absent, and the
                                // catch below turns that into the generic parse-error message.
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        } else view?.loadError("数据解析错误")

                    } catch (e: JSONException) {
                        // A malformed body is logged and reported to the view as a parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean = true

            })
    }

    // The page is always sent as text, so page 3 becomes "3". The other filters are added only
    // when non-empty. The same page value is handed back with the parsed result.
    fun loadRemoveData(schoolId: String?, gradeId: String?, classId: String?, studentName: String?, page: Int) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            map["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }

        val url = BaseConstant.MESSAGE_URL + "api/students/removeStudentList"

        mApi.post(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view as IView?) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Like loadData, the full body is parsed, here into
                                // RemovedStudentBean.
                                view?.loadRemovedSuccess(
                                    mGson.fromJson(string, RemovedStudentBean::class.java),
                                    page
                                )
                            } else {
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        } else view?.loadError("数据解析错误")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean = true

            })
    }

    // Unlike the other methods, fields are skipped only when null, so empty strings are still
    // sent. The endpoint depends on newClassId and searchMode. With newClassId null and searchMode
    // false, the call goes to removeStudent. Every other case goes to addStudentToClass. For
    // example, newClassId null with searchMode true calls addStudentToClass without a newClassId
    // parameter.
    fun moveStudent(
        mobileId: String?,
        studentId: String?,
        schoolId: String?,
        gradeId: String?,
        classId: String?,
        newClassId: String?,
        position: Int,
        searchMode: Boolean
    ) {
        val map = HashMap<String, String>()
        var url = BaseConstant.MESSAGE_URL
        if(mobileId != null ){
            map["mobileId"] = mobileId
        }
        if(studentId != null ){
            map["studentId"] = studentId
        }
        if(schoolId != null ){
            map["schoolId"] = schoolId
        }
        if(gradeId != null ){
            map["gradeId"] = gradeId
        }
        if(classId != null ){
            map["classId"] = classId
        }
        if(newClassId == null && !searchMode){
            url += "api/students/removeStudent"
        }else{
            if(newClassId != null ){
                map["newClassId"] = newClassId
            }
            url += "api/students/addStudentToClass"
        }

        // Every failure path here reports an empty string to loadError, so the server's error text
        // never reaches the view.
        mApi.get(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view as IView?) {
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadError("")
                }

                override fun onSuccess(string: String?) {
                    try {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The server's msg is passed along with the studentId and position
                                // given to this call, unchanged. A missing "msg" throws and ends
                                // in loadError("").
                                view?.moveOutSuccess(jsonObject.getString("msg"),
                                    studentId, position)
                            } else {
                                view?.loadError("")
                            }
                        } else view?.loadError("")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("")
                    }

                }

                override fun isShowLoadingDialog(): Boolean = true

            })
    }

    // A non-empty schoolId takes precedence over branchId and selects the school endpoint. If both
    // are empty, the request goes to the bare MESSAGE_URL with an empty map.
    fun loadGradeData(schoolId: String? = null, branchId: String? = null) {
        val map = java.util.HashMap<String, String>()

        var url = BaseConstant.MESSAGE_URL
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
            url += "api/grades/findGradesVoBySchoolId"
        } else if (!TextUtils.isEmpty(branchId)) {
            map["branchId"] = branchId!!
            url += "api/schoolBranch/findGradeByBranchId"
        }

        mApi.get(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewEvaluationDayFragmentIView>(view as IView?) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(response: String?) {

                    try {
                        val json = JSONObject(response)
                        // When "status" is absent, no view callback is made at all, unlike the
                        // other methods, which report a parse error.
                        if (json.has("status")) {
                            // A non-success status is reported to the view with the server's
                            // message.
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // A fresh Gson instance is used here instead of the injected
                                // mGson, and only returnValue is passed to the view.
                                view?.setGradeData(Gson().fromJson(response, GradeBean::class.java).returnValue)
                            } else {
                                // optString returns an empty string for a missing "msg" instead of
                                // throwing, so this branch never falls into the catch.
                                view?.loadError(json.optString("msg"))
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }
            })
    }

}

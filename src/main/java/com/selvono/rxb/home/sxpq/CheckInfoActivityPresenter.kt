/*
 * Requests check-in data from the message server and passes the parsed results to the attached
 * view. Each of the three load methods builds a parameter map, sends it through mApi, unwraps the
 * reply with RxHttpRepouseCompat.compatResult and subscribes an RxExceptionSubscriber bound to the
 * presenter's view. On success, the callback first reads the raw JSON "status" field. Only when
 * that field equals the ordinal of Constant.ResponseStatus.SUCCE does it parse the whole string
 * again with mGson into a bean. Request-level failures arrive in apiError and are passed on as
 * loadError with the server's message.
 */
package com.selvono.rxb.home.sxpq

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ICheckInfoActivityView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.PGradeListFragmentView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TClassScoreActivityIView
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.GradeBean
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the RxApi and Gson through its constructor and hands both to BasePresenter; the methods
 * below use them as mApi and mGson.
 */
class CheckInfoActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ICheckInfoActivityView>(mApi, mGson) {

    /**
     * Posts the filters for the check-in header. Every argument is optional, and a null or empty
     * one is left out of the request rather than sent blank. A successful reply becomes a
     * StudentSignRateJson, which is passed to loadHeadSuccess.
     */
    fun loadHeadData(companyId: String?, categoryId: String?, classId: String?,
                     gradeId: String?, schoolId: String?, beginTime: String?, endTime: String?) {
        val params = hashMapOf<String, String>()
        if (!categoryId.isNullOrEmpty()) {
            params.put("categoryId", categoryId)
        }
        if (!companyId.isNullOrEmpty()) {
            params.put("companyId", companyId)
        }
        if (!classId.isNullOrEmpty()) {
            params.put("classId", classId)
        }
        if (!gradeId.isNullOrEmpty()) {
            params.put("gradeId", gradeId)
        }
        if (!schoolId.isNullOrEmpty()) {
            params.put("schoolId", schoolId)
        }
        if (!beginTime.isNullOrEmpty()) {
            params.put("beginTime", beginTime)
        }
        if (!endTime.isNullOrEmpty()) {
            params.put("endTime", endTime)
        }
        // The endpoint is fixed here, unlike in loadListData, which takes its path from the
        // caller.
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/teacherSignDetail"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, ICheckInfoActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                // The check compares against an enum ordinal, so the numeric
                                // success code depends on SUCCE's position within
                                // Constant.ResponseStatus.
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.loadHeadSuccess(mGson.fromJson(string, StudentSignRateJson::class.java))
                                } else {
                                    // A reply with a non-success status gives the view an empty
                                    // message, so the view must supply its own text for this case.
                                    getView()?.loadError("")
                                }

                            } else {
                                // A reply with no status field gets the fixed parse-error text
                                // instead of the server's message.
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                        }
                    }

                    // Returning true asks the subscriber to show a loading dialog while the
                    // request runs; all three requests here return true.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


    /**
     * Posts a paged list query to the server path given by urlEnd, so one method serves several
     * list endpoints. Optional filters follow the same rule as in loadHeadData: a null or empty
     * value is skipped. The page number is always sent.
     */
    fun loadListData(schoolId: String?, companyId: String?, categoryId: String?, classId: String?,
                     gradeId: String?,address: String?, beginTime: String?, endTime: String?,type:String?, page: Int,urlEnd:String) {
        val params = hashMapOf<String, String>()
        if (!schoolId.isNullOrEmpty()) {
            params.put("schoolId", schoolId)
        }
        if (!categoryId.isNullOrEmpty()) {
            params.put("categoryId", categoryId)
        }
        if (!companyId.isNullOrEmpty()) {
            params.put("companyId", companyId)
        }
        if (!classId.isNullOrEmpty()) {
            params.put("classId", classId)
        }
        if (!gradeId.isNullOrEmpty()) {
            params.put("gradeId", gradeId)
        }
        if (!beginTime.isNullOrEmpty()) {
            params.put("beginTime", beginTime)
        }
        if (!endTime.isNullOrEmpty()) {
            params.put("endTime", endTime)
        }
        if (!type.isNullOrEmpty()) {
            params.put("type", type)
        }
        // The page is converted to text because the map holds only strings; for example, page 3 is
        // sent as "3".
        params.put("page", page.toString())
        val url = BaseConstant.MESSAGE_URL + urlEnd
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The type and page are handed back with the parsed
                                    // TClassSignList, so the view can match the result to its
                                    // request. The type is returned exactly as the caller passed
                                    // it, even when an empty value was left out of the request.
                                    getView()?.loadListSuccess(mGson.fromJson(string, TClassSignList::class.java), type, page)
                                } else {
                                    getView()?.loadError("")
                                }

                            } else {
                                getView()?.loadError("数据解析错误")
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
     * Fetches grades with a GET request. Both arguments default to null, so a caller can pass just
     * one of them. A non-empty schoolId decides the endpoint, and branchId is then ignored.
     */
    fun loadGradeData(schoolId: String? = null, branchId: String? = null) {
        val params = HashMap<String, String>()
        var url = BaseConstant.MESSAGE_URL
        // Grades of a school when one is given, otherwise grades of the branch
        if (!schoolId.isNullOrEmpty()) {
            params.put("schoolId", schoolId)
            url += "api/grades/findGradesVoBySchoolId"
        } else {
            // A null branchId is sent as an empty string, so the branch request always carries the
            // key.
            params.put("branchId", branchId ?: "")
            url += "api/schoolBranch/findGradeByBranchId"
        }
        mApi.get(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, PGradeListFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)
                            if (obj.has("status")) {
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.loadGradeSuccess(mGson.fromJson(string, GradeBean::class.java))
                                } else {
                                    // Unlike the other requests, the server's "msg" is passed on.
                                    // If "msg" is missing, getString throws JSONException, and the
                                    // view gets a parse error.
                                    getView()?.loadGradeError(obj.getString("msg"))
                                }
                            } else {
                                // A missing status field reaches loadError, while a JSON failure
                                // reaches loadGradeError, so the view receives these two parse
                                // errors through different callbacks.
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            getView()?.loadGradeError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}

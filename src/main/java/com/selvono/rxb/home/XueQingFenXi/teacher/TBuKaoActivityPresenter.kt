/*
 * Presenter for a teacher screen that loads majors, score distributions, resit student lists and
 * exam types, and adds or changes resit scores. Each public method copies its non-empty arguments
 * into a string map, sends it to a path under BaseConstant.MESSAGE_URL, and subscribes to the
 * string result. All requests are POST except the exam-type list, which uses GET. Every response
 * is checked the same way: a missing status gives a parse-error message, a status equal to the
 * SUCCE ordinal gives one success callback on the view, and any other status gives loadError with
 * an empty string. The class keeps no state of its own beyond what BasePresenter holds, so the
 * methods can be called in any order and their results arrive independently.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TBuKaoActivityIView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TInputScoreXiActivityView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TStudentScoreListActivityIView
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.Constant.ResponseStatus

import org.json.JSONException
import org.json.JSONObject

/**
 * The api client and Gson go straight to BasePresenter, and every method here reads them from it
 * as mApi and mGson.
 */
class TBuKaoActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<TBuKaoActivityIView?>(mApi, mGson){

    /*
    获取专业数据
    */
    fun getMajorData(schoolUserId : String?,classId : String?) {
        // TextUtils.isEmpty is true for both null and "", so such arguments are left out of the
        // request rather than sent as empty values. Because of this check, the !! on the next line
        // is only reached with a non-null value.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolUserId)) {
            map["schoolUserId"] = schoolUserId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        // The endpoint path is written inline here, unlike loadScoreLevelData, which takes its
        // path from Constant.ApiInterface.
        mApi.post(
            BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList",
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object : RxExceptionSubscriber<String, TInputScoreXiActivityView?>(getView()) {
                    // The server's error text goes to the view unchanged, and the numeric code is
                    // not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            // A body that is not a JSON object throws JSONException and ends in
                            // the catch block below.
                            val jsonObject = JSONObject(string)
                            // The status value is compared with the ordinal of
                            // ResponseStatus.SUCCE, which is the constant's position in its enum.
                            // Reordering that enum changes which status counts as success. A
                            // status that is present but not an integer makes getInt throw
                            // JSONException.
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // Gson maps the whole response string, including status, onto
                                // TMajorBean, not just a nested field.
                                tvoids?.loadTMajorSuccess(
                                    mGson.fromJson(
                                        string,
                                        TMajorBean::class.java
                                    )
                                )
                            } else {
                                // A non-success status gives loadError with an empty message, so
                                // the server's own text is not shown here.
                                val tvoids = view
                                tvoids?.loadError("")
                            }
                        } catch (e: JSONException) {
                            // Only the stack trace is printed here, so the view gets neither a
                            // success nor an error callback for this response.
                            e.printStackTrace()
                        }
                    }

                    // Returning true is the same choice every request in this class makes.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /*
      分数分布(补考)
    */
    fun loadScoreLevelData(majorId: String?,schoolUserId: String?) {
        // If both arguments are null or empty, an empty map is posted.
        val map: MutableMap<String, String> = HashMap()
        if(!TextUtils.isEmpty(majorId)){
            map["majorId"] = majorId!!
        }
        if(!TextUtils.isEmpty(schoolUserId)){
            map["schoolUserId"] = schoolUserId!!
        }
        mApi.post(
            BaseConstant.MESSAGE_URL + Constant.ApiInterface.studentResit_majorRate,
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object :
                    RxExceptionSubscriber<String, TBuKaoActivityIView?>(view) {
                    // Same handling as in getMajorData: the error text is forwarded and the code
                    // is ignored.
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // The returnValue is handed to the view as a raw string; getString
                                // turns a nested object or array into its JSON text. If the key is
                                // missing, JSONException is thrown and the catch only prints it.
                                tvoids?.loadScoreSuccess(jsonObject.getString("returnValue"))
                            } else {
                                val tvoids = view
                                tvoids?.loadError("")
                            }
                        } catch (e: JSONException) {
                            // As in the other read methods, a parse failure here produces no view
                            // callback.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /*
      修改补考成绩
    */
    fun changeSocreData(majorId: String?,schoolUserId: String?,score: String?) {
        // For example, majorId "7", schoolUserId "" and score "85" post only majorId=7 and
        // score=85.
        val map: MutableMap<String, String> = HashMap()
        if(!TextUtils.isEmpty(majorId)){
            map["majorId"] = majorId!!
        }
        if(!TextUtils.isEmpty(schoolUserId)){
            map["schoolUserId"] = schoolUserId!!
        }
        if(!TextUtils.isEmpty(score)){
            map["score"] = score!!
        }
        mApi.post(
            BaseConstant.MESSAGE_URL + "api/studentResit/updateScoreResit",
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object :
                    RxExceptionSubscriber<String, TBuKaoActivityIView?>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // On success the view gets the server's msg text, not the updated
                                // score.
                                tvoids?.loadchangeScoreSuccess(jsonObject.getString("msg"))
                            } else {
                                val tvoids = view
                                tvoids?.loadError("")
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

    /*
      添加补考成绩
    */
    fun addSocreData(userName: String?,type: String?,majorId: String?,studentId: String?,
                     score: String?,examTypeId: String?,majorName: String?) {
        // Each of the seven fields is optional, so a call that gives only studentId and score
        // posts a two-entry map.
        val map: MutableMap<String, String> = HashMap()
        if(!TextUtils.isEmpty(userName)){
            map["userName"] = userName!!
        }
        if(!TextUtils.isEmpty(type)){
            map["type"] = type!!
        }
        if(!TextUtils.isEmpty(majorId)){
            map["majorId"] = majorId!!
        }
        if(!TextUtils.isEmpty(studentId)){
            map["studentId"] = studentId!!
        }
        if(!TextUtils.isEmpty(score)){
            map["score"] = score!!
        }
        if(!TextUtils.isEmpty(examTypeId)){
            map["examTypeId"] = examTypeId!!
        }
        if(!TextUtils.isEmpty(majorName)){
            map["majorName"] = majorName!!
        }
        mApi.post(
            BaseConstant.MESSAGE_URL + "api/studentResit/addScoreResit",
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object :
                    RxExceptionSubscriber<String, TBuKaoActivityIView?>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // The server's msg text is passed to the view on success. A
                                // missing msg key ends in the catch block as a parse error.
                                tvoids?.loadAddScoreSuccess(jsonObject.getString("msg"))
                            } else {
                                val tvoids = view
                                tvoids?.loadError("")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Unlike the other methods, a parse failure here is also reported to
                            // the view as a parse error, so the screen is not left waiting.
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /*
    获取学生列表
    */
    fun studentListData(
        majorId: String?, classId: String?, score: String?, examTypeId: String?,
        page: Int) {
        // The map is typed as a HashMap directly, but it is filled the same way as the other
        // methods' maps.
        val map=HashMap<String,String>()
        if(!TextUtils.isEmpty(majorId)){
            map["majorId"] = majorId!!
        }
        if(!TextUtils.isEmpty(classId)){
            map["classId"] = classId!!
        }
        if(!TextUtils.isEmpty(score)){
            map["score"] = score!!
        }
        if(!TextUtils.isEmpty(examTypeId)){
            map["examTypeId"] = examTypeId!!
        }
        // Page is always sent, with no check on its range; page 0 or a negative page is posted as
        // its decimal text.
        map["page"] = page.toString()
        mApi.post(
            BaseConstant.MESSAGE_URL + "api/studentResit/resitList",
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object :
                    RxExceptionSubscriber<String, TBuKaoActivityIView?>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // The requested page number is passed back with the parsed
                                // StudentBuKaoBean, so the view gets the page this response
                                // answers along with the list.
                                tvoids?.studentListSuccess(
                                    mGson.fromJson(
                                        string,
                                        StudentBuKaoBean::class.java
                                    ), page
                                )
                            } else {
                                val tvoids = view
                                tvoids?.loadError("")
                            }
                        } catch (e: JSONException) {
                            // A JSONException, including one from a missing or non-integer status,
                            // leaves the list without a callback.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /*
    考试类型
    */
    fun loadTestType(schoolId: String?,dateStr: String?,upOrDown: String?) {
        // All three filters are optional, and an empty upOrDown or dateStr is simply left out of
        // the query.
        val map: MutableMap<String, String> = HashMap()
        if(!TextUtils.isEmpty(schoolId)){
            map["schoolId"] = schoolId!!
        }
        if(!TextUtils.isEmpty(dateStr)){
            map["dateStr"] = dateStr!!
        }
        if(!TextUtils.isEmpty(upOrDown)){
            map["upOrDown"] = upOrDown!!
        }
        // This is the only GET in the class; the same map supplies the request parameters.
        mApi.get(
            BaseConstant.MESSAGE_URL + "api/examScore/sectionList",
            map
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(
                object :
                    RxExceptionSubscriber<String, TStudentScoreListActivityIView?>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        val tvoids = view
                        tvoids?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (!jsonObject.has("status")) {
                                val tvoids = view
                                tvoids?.loadError("数据解析错误")
                            } else if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val tvoids = view
                                // The whole response is parsed into XueQingExamType, in the same
                                // way majors are parsed into TMajorBean.
                                tvoids?.loadExamTypeSuccess(
                                    mGson.fromJson(
                                        string,
                                        XueQingExamType::class.java
                                    )
                                )
                            } else {
                                val tvoids = view
                                tvoids?.loadError("")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Like the other requests, this one returns true from isShowLoadingDialog.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


}

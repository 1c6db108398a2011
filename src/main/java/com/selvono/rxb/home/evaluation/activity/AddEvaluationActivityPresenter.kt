/*
 * Sends the network requests for the add-evaluation screen through the injected RxApi and reports
 * results to the attached view. Each method builds a string map of parameters, replacing null
 * arguments with fixed defaults, and appends an endpoint path to MESSAGE_URL. It then subscribes
 * with an RxExceptionSubscriber that asks for a loading dialog and parses the body as JSON. The
 * matching view callback is called only when the body's status equals the ordinal of
 * ResponseStatus.SUCCE. The methods share no state apart from view, mApi and mGson, so they can be
 * called in any order.
 */
package com.selvono.rxb.home.evaluation.activity

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant.MESSAGE_URL

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IAddEvaluationActivityView
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.http.Constant
import com.selvono.rxb.new_pages.utils.LogUtil.Companion.d
import com.selvono.rxb.util.MultipartUtil.Companion.filesToMultipartBody

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap

class AddEvaluationActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IAddEvaluationActivityView>(mApi, mGson) {
    /**
     * Null ids fall back to "-1" or "0", and null text fields fall back to empty strings.
     * careTypeBigId is always sent as "1,2", whatever the arguments are.
     */
    fun postEvaluationRecord(studentId: String?, careTypeSmald: String, creator: String?, mobileId: String?, studentName: String?, recordMessage: String?, classId: String?, className: String?, gradeId: String?, gradeName: String?, schoolId: String?, schoolName: String?, signAddress: String?, longitude: String?, latitude: String?, selectList: ArrayList<LocalMedia>) {
        val map = HashMap<String,String>()
        map["studentId"] = studentId?.toString() ?: "-1"
        map["creator"] = creator ?: ""
        map["mobileId"] = mobileId ?: "-1"
        map["studentName"] = studentName ?: ""

        map["recordMessage"] = recordMessage ?: ""
        map["classId"] = classId?.toString() ?: "0"
        map["className"] = className ?: ""
        map["gradeId"] = gradeId?.toString() ?: "0"
        map["gradeName"] = gradeName ?: ""
        map["schoolId"] = schoolId ?: "-1"
        map["schoolName"] = schoolName ?: ""
        map["careTypeBigId"] = "1,2"
        map["careTypeSmallId"] = careTypeSmald
        // The address key is left out completely when it is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(signAddress)) {
            map["signAddress"] = signAddress ?: ""
        }
        // The coordinates are sent only as a pair. If only longitude is given, for example,
        // neither value is sent.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            map["longitude"] = longitude ?: ""
            map["latitude"] = latitude ?: ""
        }
        val url = MESSAGE_URL + "api/offenseExtraCareStudent/save"
        d(map.toString())
        // The text fields and the selected media are turned into multipart parts separately, and
        // the image array is spread into the call as varargs.
        val files = filesToMultipartBody(map)
        val images = filesToMultipartBody(selectList)
        mApi.postMultipart(url, files,*images)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddEvaluationActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val json = JSONObject(string)
                            // Success depends on the enum constant's position, so reordering
                            // ResponseStatus would change which status code counts as success.
                            if(json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                // A missing "msg" key throws a JSONException, which the catch
                                // below reports as a generic error.
                                view?.postSuccess(json.getString("msg"))
                            } else {
                                // Any status other than success produces the same fixed message,
                                // and the server's own message is not shown.
                                view?.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("网络错误")
                        }
                    }

                    // The numeric error code is discarded, and only the message reaches the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

    fun loadScore(studentId: String?, isReduce: String?) {
        val url = MESSAGE_URL + "api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew"
        val map = HashMap<String, String>()
        map["studentId"] = studentId ?: "-1"
        // If isReduce is not given, "1" is sent.
        map["isReduce"] = isReduce ?: "1"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddEvaluationActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                    override fun onSuccess(response: String) {
                        try {
                            val json = JSONObject(response)
                            // The status is read as a string and then converted to an int, so a
                            // numeric status in the JSON is accepted after coercion. For any other
                            // status no view callback runs, and the loading dialog is the only
                            // visible effect.
                            if (Constant.ResponseStatus.SUCCE.ordinal == json.getString("status").toInt()) {
                                // The whole response body is mapped onto StudentScore, and only
                                // returnValue.totalScore is handed to the view.
                                val returnValue = Gson().fromJson(response, StudentScore::class.java).returnValue
                                view?.loadScoreSuccess(returnValue.totalScore)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

    fun loadStaff(studentId: String?) {
        // Unlike the other methods, this endpoint path comes from Constant.ApiInterface rather
        // than a string written here.
        val url = MESSAGE_URL + Constant.ApiInterface.offenseExtraCareStudent_findOneStaff
        val map = HashMap<String,String>()
        map["studentId"] = studentId ?: "-1"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddEvaluationActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val json = JSONObject(response)
                            if (Constant.ResponseStatus.SUCCE.ordinal == json.getString("status").toInt()) {
                                // The returnValue field is passed on as a string, so the view
                                // receives it unparsed.
                                view?.loadStaffSuccess(json.getString("returnValue"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

    fun loadAddLocation(schoolId: String?) {
        val url = MESSAGE_URL + "api/offenseExtraCareStudent/findSchoolSign"
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId ?: "-1"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddEvaluationActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val json = JSONObject(response)
                            if (Constant.ResponseStatus.SUCCE.ordinal == json.getString("status").toInt()) {
                                // The full response, not only returnValue, is deserialised with
                                // the injected mGson and given to the view.
                                view?.loadAddLocationSuccess(mGson.fromJson<AddLocationJson>(response, AddLocationJson::class.java))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

    fun loadPic(studentId: String?) {
        val url = MESSAGE_URL + "api/students/getStudentInfoById"
        val map = HashMap<String,String>()
        map["studentId"] = studentId ?: "-1"

        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddEvaluationActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val json = JSONObject(response)
                            // A body without a "status" key is silently ignored instead of
                            // throwing.
                            if(json.has("status")){
                                if (Constant.ResponseStatus.SUCCE.ordinal == json.getInt("status")) {
                                    // This shadows the outer json. From here on, the name refers
                                    // to the whole response deserialised as StudentPicBean, whose
                                    // head image URL is sent to the view.
                                    val json = Gson().fromJson(response, StudentPicBean::class.java)
                                    view?.loadPicSuccess(json.returnValue.headImageUrl)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                })
    }

}

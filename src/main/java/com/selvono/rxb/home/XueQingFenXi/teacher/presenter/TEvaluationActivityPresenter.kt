/*
 * Builds query maps from optional string arguments, sends GET requests through mApi to endpoints
 * under BaseConstant.MESSAGE_URL, and reports the outcome to the attached view. Every method
 * follows the same path: it drops empty arguments, calls mApi.get, composes
 * RxHttpRepouseCompat.compatResult, and subscribes with an RxExceptionSubscriber built on view.
 * That subscriber's onSuccess parses the JSON body, compares its status with the ordinal of
 * Constant.ResponseStatus.SUCCE, and calls a view callback, while apiError passes the server
 * message to loadError. Because every callback goes through view?., nothing is delivered when no
 * view is attached.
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
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor only hands mApi and mGson to BasePresenter. The response bodies are parsed with
 * fresh Gson instances, not with mGson.
 */
class TEvaluationActivityPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TEvaluationActivityView>(mApi, mGson) {

    // TextUtils.isEmpty is true for both null and "", so each filter skips either one. For
    // example, loadData("12", null, null, null, null, null, null) sends studentId=12 and
    // isReduce=0. The "0" default applies only when isReduce is left out, and an explicit null
    // drops the key.
    fun loadData(studentId: String?, singleTimeStr: String?, upOrDown: String?, dateStr: String?, endDate: String?, examTypeId: String?, schoolId: String?, isReduce: String? = "0") {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            // The !! cannot throw here, because isEmpty has already ruled out null.
            map["studentId"] = studentId!!
        }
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
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getStudentByExamType"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {

            override fun onSuccess(string: String) {
                var jsonObject: JSONObject
                try {
                    jsonObject = JSONObject(string)
                    // A missing status, or a status other than SUCCE.ordinal, skips the branch
                    // silently, so the view gets no callback in that case.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        var bean: StudentScoreDaliybightBean? = Gson().fromJson(string, StudentScoreDaliybightBean::class.java)
                        // examTypeId is passed back with the bean so the view can tell which exam
                        // type the data belongs to.
                        view?.dealDaliyBightDatas(bean, examTypeId)
                    }
                } catch (e: JSONException) {
                    // Reached when the body is not a JSON object, or when status is present but is
                    // not an int.
                    view?.loadError("网络错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            // Server-side failures reach the view with the server's own message instead of the
            // fixed text.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    // isReduce is always sent here. A null becomes "1", the opposite of loadData's "0" default. An
    // empty string is sent as is, because the elvis operator only catches null.
    fun loadScore(studentId: String?, isReduce: String?) {
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew"
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        map["isReduce"] = isReduce ?: "1"

        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {

            override fun onSuccess(string: String) {
                var jsonObject: JSONObject
                try {
                    jsonObject = JSONObject(string)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        var score: StudentScore? = Gson().fromJson(string, StudentScore::class.java)
                        // A null score gives null here, so loadScoreSucess must accept a missing
                        // returnValue.
                        view?.loadScoreSucess(score?.returnValue)
                    }
                } catch (e: JSONException) {
                    // A malformed body is logged here, and the view is told.
                    view?.loadError("网络错误")
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    // The page key is always present, even when every string argument is empty.
    fun loadDetailData(studentId: String?, pageNum: Int, endDate: String?, singleTimeStr: String?, isReduce: String?, schoolId: String?) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(endDate)) {
            map["endDate"] = endDate!!
        }
        if (!TextUtils.isEmpty(singleTimeStr)) {
            map["singleTimeStr"] = singleTimeStr!!
        }
        if (!TextUtils.isEmpty(isReduce)) {
            map["isReduce"] = isReduce!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        // pageNum is sent as decimal text, so 3 becomes "3".
        map["page"] = "$pageNum"
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/oneStudentRecordByExamTypeId"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {

            override fun onSuccess(response: String) {
                // The raw response is logged at error level before parsing.
                XLog.e("TEvaluationActivityPresenter", response)
                var `object`: JSONObject? = null
                try {
                    `object` = JSONObject(response)
                    // Status is compared as text: getString turns a numeric 0 into "0", which is
                    // then matched against "" plus the ordinal. A missing status, returnValue or
                    // listVo throws JSONException and ends in the catch below.
                    if (`object`!!.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        val returnValue = `object`.getJSONObject("returnValue")
                        val listVo = returnValue.getJSONArray("listVo")
                        // The listVo array is handed over unparsed, together with pageNum, so the
                        // view can tell which page the rows belong to.
                        view?.loadDetailSucess(listVo, pageNum)
                    } else {
                        // Unlike loadData and loadScore, a non-success status reports an error
                        // instead of staying silent.
                        view?.loadError("网络错误")
                    }
                } catch (e: JSONException) {
                    view?.loadError("网络错误")
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    // This method has no try/catch, so a JSONException raised in onSuccess is not handled in this
    // method.
    fun loadfindIsReduce(schoolId: String?) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findIsReduce"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {

            override fun onSuccess(string: String) {
                var jsonObject: JSONObject
                jsonObject = JSONObject(string)
                // Both keys must exist, and returnValue must be readable as an int, or getInt
                // throws.
                if (jsonObject.has("status") && jsonObject.has("returnValue")
                        && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                    view?.loadfindIsReduceSuccess(jsonObject.getInt("returnValue"))
                } else {
                    view?.loadError("数据错误")
                }
            }

            // This request and the two below it answer false, unlike the three list and score
            // loads above.
            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }


    // position is not sent to the server. It is passed back unchanged with the server's msg so the
    // view can match the reply to the item it acted on.
    fun deletOffense(mobileId: String?, studentOffenseId: String?, createMobileId: String?, position: Int) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(studentOffenseId)) {
            map["studentOffenseId"] = studentOffenseId!!
        }
        if (!TextUtils.isEmpty(createMobileId)) {
            map["createMobileId"] = createMobileId!!
        }
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/deletByOffenseId"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {

            override fun onSuccess(string: String) {
                var jsonObject: JSONObject
                jsonObject = JSONObject(string)
                if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                    // getString throws if the successful response has no msg key.
                    view?.deletOffenseSuccess(jsonObject.getString("msg"), position)
                } else {
                    view?.loadError("数据错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    // mobileId is sent under the key parentMobileId, not mobileId.
    fun noticeItem(mobileId: String?, studentOffenseId: String?, parentName: String?, position: Int) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            map["parentMobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(studentOffenseId)) {
            map["studentOffenseId"] = studentOffenseId!!
        }
        if (!TextUtils.isEmpty(parentName)) {
            map["parentName"] = parentName!!
        }
        var url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/updateIsLoveById"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {

            override fun onSuccess(string: String) {
                var jsonObject: JSONObject
                jsonObject = JSONObject(string)
                if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                    // This success goes through the same deletOffenseSuccess callback as a
                    // deletion, so the view gets the msg and position from either request in the
                    // same way.
                    view?.deletOffenseSuccess(jsonObject.getString("msg"), position)
                } else {
                    view?.loadError("数据错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

}

/*
 * Sends three HTTP requests to paths under BaseConstant.MESSAGE_URL through mApi. Each request
 * goes through RxHttpRepouseCompat.compatResult() and is subscribed with an RxExceptionSubscriber
 * bound to the view. Each onSuccess parses the raw body as a JSONObject and compares "status" with
 * the ordinal of Constant.ResponseStatus.SUCCE. On a match it maps the body with Gson, or reads
 * "returnValue", and hands the result to the view; otherwise it reports an error string. Every
 * view call uses ?., so results are dropped when the view is null, and none of the requests shows
 * a loading dialog.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.evaluation.bean.OffenseBeanTemp
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * mGson is passed to BasePresenter and used by loadData, while loadClassDatas builds a new Gson
 * for each response.
 */
class PunishActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.IPunishActivityIView>(mApi, mGson) {

    /**
     * 加载年级班级的数据
     */
    fun loadClassDatas(schoolId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClass"
        val hashMap = HashMap<String, String>()
        // A null schoolId is still sent, as an empty string, whereas loadData and loadfindIsReduce
        // leave the key out.
        hashMap["schoolId"] = if (schoolId == null) "" else schoolId
        mApi.get(url, hashMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(response: String) {
                    try {
                        val json = JSONObject(response)
                        XLog.d("SendMessageActivityge ren$json")

                        // getString turns a numeric status into text and the ordinal is formatted
                        // the same way, so a JSON number or a quoted string with the same digits
                        // both match.
                        if (json.getString("status") == "${Constant.ResponseStatus.SUCCE.ordinal}") {
                            val homeTabPublic = Gson().fromJson<GradeClassBean>(response, GradeClassBean::class.java)
                            view?.loadClassDataSuccess(homeTabPublic)
                        } else {
                            view?.loadError("数据请求失败")
                        }
                    } catch (e: JSONException) {
                        view?.loadError("数据请求失败")
                        e.printStackTrace()
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

            })
    }

    /**
     * 分页加载列表数据
     */
    fun loadData(
        pageNum: Int,
        schoolId: String?,
        branchId: String?,
        classIds: String?,
        startDateStr: String?,
        scoreRank: String?,
        isAttendace: String?,
        bigId: String?,
        smallId: String?,
        endDateStr: String?,
        orderType: String?,
        urlPare: String,
        studentName: String? = null
    ) {

        // urlPare is appended as given, so the caller chooses the endpoint.
        val url = BaseConstant.MESSAGE_URL + urlPare
        val hashMap = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so each filter is added only when it has
        // text and the !! cannot throw. For example, a null branchId and classIds "3,4" send only
        // classIds plus pageNum.
        if (!TextUtils.isEmpty(branchId)) {
            hashMap["branchId"] = branchId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            hashMap["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(classIds)) {
            hashMap["classIds"] = classIds!!
        }
        if (!TextUtils.isEmpty(scoreRank)) {
            hashMap["scoreRank"] = scoreRank!!
        }
        if (!TextUtils.isEmpty(isAttendace)) {
            hashMap["isAttendace"] = isAttendace!!
        }
        if (!TextUtils.isEmpty(bigId)) {
            hashMap["bigId"] = bigId!!
        }
        if (!TextUtils.isEmpty(smallId)) {
            hashMap["smallId"] = smallId!!
        }
        if (!TextUtils.isEmpty(startDateStr)) {
            // The start date goes out under the key "startDate", while the end date uses
            // "endDateStr".
            hashMap["startDate"] = startDateStr!!
        }
        if (!TextUtils.isEmpty(endDateStr)) {
            hashMap["endDateStr"] = endDateStr!!
        }
        if (!TextUtils.isEmpty(endDateStr)) {
            hashMap["endDateStr"] = endDateStr!!
        }
        if (!TextUtils.isEmpty(orderType)) {
            hashMap["orderType"] = orderType!!
        }
        // pageNum is always sent, even when every filter is empty.
        hashMap["pageNum"] = pageNum.toString()

        mApi.post(url, hashMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadDataError(errorMsg)
                }

                override fun onSuccess(response: String) {
                    try {
                        val json = JSONObject(response)
                        if (json.getString("status") == "${Constant.ResponseStatus.SUCCE.ordinal}") {
                            val hw = mGson.fromJson<OffenseBeanTemp>(response, OffenseBeanTemp::class.java)
                            // The requested pageNum is passed back with the parsed page, so the
                            // view receives the result together with the page number it asked for.
                            view?.loadDataSuccess(hw, pageNum)
                        } else {
                            view?.loadDataError("数据请求失败")
                        }
                    } catch (e: JSONException) {
                        view?.loadDataError("数据请求失败")
                        e.printStackTrace()
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

            })

    }

    /**
     * 查询学校的 isReduce 设置
     */
    fun loadfindIsReduce(schoolId: String?) {
        val hashMap = HashMap<String, String>()
        // An empty or null schoolId leaves the key out, so the GET carries no parameters.
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap["schoolId"] = schoolId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findIsReduce"
        mApi.get(url, hashMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    // Unlike the other two handlers, this parse has no try/catch, so a malformed
                    // body throws out of onSuccess.
                    val jsonObject = JSONObject(string)
                    // has() guards a missing "status". getInt accepts a number or a numeric string
                    // and compares it directly with the ordinal.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        // getInt throws if "returnValue" is missing or not numeric. The int is
                        // passed unchanged to loadfindIsReduceSuccess.
                        val isReduce = jsonObject.getInt("returnValue")
                        view?.loadfindIsReduceSuccess(isReduce)
                    } else {
                        view?.loadError("数据错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }
}

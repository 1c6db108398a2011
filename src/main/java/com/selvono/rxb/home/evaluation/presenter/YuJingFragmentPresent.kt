/*
 * Drives the view for warning counts. loadData POSTs a set of optional filters to getWarningCount
 * and hands the parsed YuJingBean to the view. postPushType POSTs a school, mobile id and grade to
 * addGradeWarning and reports the result. Both methods follow the same path: optional parameters,
 * compatResult, a status check against the ordinal of SUCCE, Gson parsing, and loadError on any
 * other outcome. Neither keeps state of its own, so they can be called in any order, and each
 * reply goes to whatever view is attached at that time.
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
import com.selvono.rxb.home.evaluation.bean.YuJingBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant

import org.json.JSONObject

class YuJingFragmentPresent(
    mApi: RxApi,
    mGson: Gson
) : BasePresenter<IViewInterface.YuJingFragmentView?>(mApi, mGson) {
    /**
     * dataType is sent under the key type, not dataType, so the argument name and the server's
     * parameter name differ.
     */
    fun loadData(
        schoolId: String?,
        mobileId: String?,
        classId: String?,
        gradeId: String?,
        dataType: String?,
        warnType: String?,
        timeType: String?,
        startTime: String?,
        endTime: String?
    ) {
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId
        }
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId
        }
        if (!TextUtils.isEmpty(dataType)) {
            params["type"] = dataType
        }
        if (!TextUtils.isEmpty(warnType)) {
            params["warnType"] = warnType
        }
        if (!TextUtils.isEmpty(timeType)) {
            params["timeType"] = timeType
        }
        if (!TextUtils.isEmpty(startTime)) {
            params["startTime"] = startTime
        }
        // endTime is sent only when timeType is exactly "1". With timeType "2" and an endTime set,
        // the end is dropped while startTime is still sent.
        if (!TextUtils.isEmpty(endTime) && "1" == timeType) {
            params["endTime"] = endTime
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseWarning/getWarningCount"
        mApi.post(url, params)
            .compose(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.YuJingFragmentView?>(
                view
            ) {
                override fun onSuccess(s: String?) {
                    val jsonObject = JSONObject(s)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val bean: YuJingBean = Gson().fromJson(s, YuJingBean::class.java)
                        // The safe call skips delivery when no view is attached, so a reply that
                        // arrives after the view is gone is dropped.
                        view?.loadSuccess(bean)
                    } else {
                        view?.loadError("网络错误")
                    }
                }

                override fun apiError(statusCode: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    /**
     * gradeName is not sent to the server. It only travels to postPushTypeSuccess, so the view can
     * name the grade the request was for.
     */
    fun postPushType(
        schoolId: String?,
        mobileId: String?,
        gradeId: String?,
        gradeName: String?
    ) {
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId
        }
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseWarning/addGradeWarning"
        mApi.post(url, params)
            .compose(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.YuJingFragmentView?>(
                view
            ) {
                override fun onSuccess(s: String?) {
                    val jsonObject = JSONObject(s)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        // The body is read as a raw BaseResponse with no type argument, so any
                        // generic field inside it is left to Gson's default mapping.
                        val bean: BaseResponse<*> = Gson().fromJson(s,
                            BaseResponse::class.java)
                        view?.postPushTypeSuccess(bean, gradeName)
                    } else {
                        view?.loadError("网络错误")
                    }
                }

                // statusCode is discarded, and errorMsg, which may be null, goes straight to
                // loadError.
                override fun apiError(statusCode: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}

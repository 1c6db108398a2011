/*
 * Fetches two lookups for the attached YuJingActivityView: the class tied to a user and the grades
 * of a school. Each method builds a parameter map that leaves out empty ids and sends a GET to a
 * path under BaseConstant.MESSAGE_URL. The reply passes through RxHttpRepouseCompat.compatResult,
 * and onSuccess checks the JSON status field before Gson parses the whole body into a bean for the
 * view. The two calls share only mApi and the view, so they can run in any order.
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
import com.selvono.rxb.home.evaluation.bean.HeadClassBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONObject

class YuJingActivityPresent(
    mApi: RxApi,
    mGson: Gson
) : BasePresenter<IViewInterface.YuJingActivityView?>(mApi, mGson) {
    /**
     * When userId is null or empty, the key is left out of the map, so the server gets no userId
     * parameter at all rather than an empty one.
     */
    fun loadClassData(userId: String?) {
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(userId)) {
            params["userId"] = userId
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseWarning/findClassId"
        mApi.get(url, params)
            .compose(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.YuJingActivityView?>(
                view
            ) {
                override fun onSuccess(s: String?) {
                    // JSONObject throws JSONException when s is not a JSON object. The status
                    // check runs before Gson, so loadHeadClassSuccess only gets replies whose
                    // status equals the ordinal of SUCCE.
                    val jsonObject = JSONObject(s)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val bean: HeadClassBean = Gson().fromJson(s,
                            HeadClassBean::class.java)
                        view?.loadHeadClassSuccess(bean)
                    } else {
                        // A reply that parses but lacks status, or has another status value, is
                        // reported with a fixed message instead of the server's own text.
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

    fun loadGradeData(schoolId: String?) {
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId
        }
        // This path and the one in loadClassData are appended to MESSAGE_URL with no leading
        // slash.
        val url = BaseConstant.MESSAGE_URL + "api/grades/findGradesVoBySchoolId"
        mApi.get(url, params)
            .compose(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.YuJingActivityView?>(
                view
            ) {
                override fun onSuccess(s: String?) {
                    val jsonObject = JSONObject(s)
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val bean: GradeBean = Gson().fromJson(s,
                            GradeBean::class.java)
                        view?.loadGradeDataSuccess(bean)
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
}

/*
 * Loads one page of detail records for the attached view, filtered by any mix of id, time, school,
 * grade and class fields. loadData adds each filter only when it is non-empty and always adds the
 * page number. It POSTs the map, and after a status check parses the reply into YuJingDetailBean.
 * The page goes back to the view with the bean, so the view can tell which request a result
 * answers.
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
import com.selvono.rxb.home.evaluation.bean.YuJingDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONObject

class YuJingDetailKotlinPresenter(
    mApi: RxApi,
    mGson: Gson
) : BasePresenter<IViewInterface.YuJingDetailKotlinIView?>(mApi, mGson) {
    fun loadData(
        smallId: String?,
        timeType: String?,
        type: String?,
        startTime: String?,
        endTime: String?,
        schoolId: String?,
        gradeId: String?,
        classId: String?,
        page: Int
    ) {
        // Empty filters are dropped. For example, a null timeType and a gradeId of "" leave only
        // the other keys, so the server applies no filter for those two.
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(smallId)) {
            params["smallId"] = smallId
        }
        if (!TextUtils.isEmpty(timeType)) {
            params["timeType"] = timeType
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }
        if (!TextUtils.isEmpty(startTime)) {
            params["startTime"] = startTime
        }
        if (!TextUtils.isEmpty(endTime)) {
            params["endTime"] = endTime
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId
        }
        // Unlike the optional filters, page is sent on every call, converted from Int, so page 2
        // becomes the string "2".
        params["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "/api/offenseWarning/listWarningDetail"
        mApi.post(url, params)
            .compose(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.YuJingDetailKotlinIView?>(
                view
            ) {
                override fun onSuccess(s: String?) {
                    val jsonObject = JSONObject(s)
                    // Only a status equal to the ordinal of SUCCE counts as success. Any other
                    // value, or a missing key, goes to loadError with a fixed message.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val bean: YuJingDetailBean = Gson().fromJson(s, YuJingDetailBean::class.java)
                        view?.loadDetailSuccess(bean, page)
                    } else {
                        view?.loadError("网络错误")
                    }
                }

                // statusCode is ignored, and only the server's message reaches the view.
                override fun apiError(statusCode: Int, errorMsg: String?) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}

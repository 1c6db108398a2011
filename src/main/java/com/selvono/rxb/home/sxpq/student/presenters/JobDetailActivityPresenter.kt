/*
 * A job application is submitted from the job detail screen by sending the non-empty identifying
 * fields to sendResume through mApi.get. The reply is parsed as JSON. Success needs both a "msg"
 * key and an integer status equal to the SUCCE ordinal, and then the server's message goes to
 * view.postApplySuccess. Any other parsed reply shows a fixed retry message through
 * view.loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * 职位详情页面Presenter
 */

class JobDetailActivityPresenter(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.JobDetailActivityIView>(mApi, mGson) {

    /**
     * All five arguments are optional, and each is added to the request only when it is non-empty.
     */
    fun postApply(mobileId: String?, schoolPositionId: String?, schoolId: String?, schoolName: String?, userName: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/sendResume"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(schoolName)) {
            params.put("schoolName", schoolName!!)
        }
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName", userName!!)
        }
        if (!TextUtils.isEmpty(schoolPositionId)) {
            params.put("schoolPositionId", schoolPositionId!!)
        }
        // Uses mApi.get rather than post, so the same map is handed to the GET call.
        mApi.get(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.JobDetailActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            // has("msg") is checked first so that getString("msg") below cannot
                            // throw for a missing key. getInt accepts a number or a numeric
                            // string, while a missing or non-numeric status throws into the catch.
                            if (obj.has("msg") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.postApplySuccess(obj.getString("msg"))
                            } else {
                                // Reached when the status is not the success one or when "msg" is
                                // absent, for example {"status":0} with no message.
                                view?.loadError("数据错误，请稍后重试")
                            }
                        } catch (e: JSONException) {
                            // A JSONException skips both view calls, so the screen gets neither
                            // success nor error.
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }
}

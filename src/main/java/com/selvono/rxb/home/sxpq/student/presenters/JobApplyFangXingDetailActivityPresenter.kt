/*
 * Four independent requests about one application are sent from this presenter: load its detail,
 * apply through the school, fetch recommendations, and decline an invitation. Each method puts
 * only its non-empty arguments into a form map and posts it to a path under
 * BaseConstant.MESSAGE_URL. The result passes through RxHttpRepouseCompat.compatResult() and goes
 * to an RxExceptionSubscriber bound to the presenter's view. apiError hands the server message to
 * view.loadError. onSuccess acts only when the response's "status" text matches the SUCCE ordinal.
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
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class JobApplyFangXingDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.JobApplyFangXingDetailActivityIView>(mApi, mGson) {
    /**
     * Null and empty ids are left out of the map rather than sent blank; for example, sendResumeId
     * "12" with schoolId null posts only {sendResumeId=12}.
     */
    fun loadApplyDetail(sendResumeId: String?, schoolId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/sendResume/sendResumeDetail"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(sendResumeId)) {
            // The non-null assertion cannot fail, because TextUtils.isEmpty is true for null, so
            // reaching this line means the value is set.
            params.put("sendResumeId", sendResumeId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params.put("schoolId", schoolId!!)
        }
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentSXPQHomeActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            // getString turns a numeric status into text, so JSON status 1 reads
                            // as "1" and matches only if SUCCE's ordinal is 1. A missing "status"
                            // throws and lands in the catch below. Any other status makes no view
                            // call.
                            if (obj.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole response body, status included, is mapped onto
                                // ResumeApplayDetail, not a nested field.
                                view?.loadDetailSucess(Gson().fromJson(response, ResumeApplayDetail::class.java))
                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON, or that lacks "status", is only logged, and
                            // the view receives no callback.
                            e.printStackTrace()
                        }

                    }

                    // Returning false tells the subscriber that no loading dialog is wanted for
                    // this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Posts sendResumeId and classId to applyBySchool. Either one is omitted when null or empty.
     */
    fun applyFangXingDetail(sendResumeId: String?, classId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/sendResume/applyBySchool"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(sendResumeId)) {
            params.put("sendResumeId", sendResumeId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            params.put("classId", classId!!)
        }
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentSXPQHomeActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            if (obj.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // optString yields an empty text when "msg" is absent, so the
                                // view still gets the success call.
                                view?.applyDetailSucess(obj.optString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Non-empty resumeId and mobileId are posted to provideToStudent, and a server error reaches
     * view.loadError.
     */
    fun loadRecommendJob(mobileId: String?, resumeId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/provideToStudent"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(resumeId)) {
            params.put("resumeId", resumeId!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            params.put("mobileId", mobileId!!)
        }
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentSXPQHomeActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            if (obj.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * Only sendResumeId is sent, so an empty id posts an empty map to regretInviteWork.
     */
    fun regretInviteWork(sendResumeId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/sendResume/regretInviteWork"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(sendResumeId)) {
            params.put("sendResumeId", sendResumeId!!)
        }
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentSXPQHomeActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            if (obj.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The server's "msg" text is passed through for display; an
                                // absent one gives empty text.
                                view?.regretInviteWorkSuccess(obj.optString("msg"))
                            }
                        } catch (e: JSONException) {
                            // Parse failures here are logged only, the same as in the other
                            // methods.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

}

/*
 * Saves the job-intention section of a student resume with a form post to the
 * updateWantJobByResumeId endpoint. The full postData copies each non-empty argument into a map
 * and sends it. The two-argument overload reuses that method with null for every field except
 * resumeId and introduce, so only those two can reach the server. The JSON reply must carry a
 * success status and a msg before the view gets loadSuccess; every other parsed reply leads to
 * loadError.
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

class ResumePresonIntentPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IResumeIntentActivityView>(mApi, mGson) {

    /**
     * Only non-empty arguments become form fields. A caller can therefore update a subset of the
     * job-intention fields by passing null or "" for the rest, and those keys are then absent from
     * the request rather than sent blank.
     */
    fun postData(resumeId: String?, workAddressProvince: String?, workAddressCity: String?, threeCategoryName: String?, threeCategoryId: String?, hopeSalary: String?, introduce: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(resumeId)) {
            // The !! cannot throw, because isEmpty has already ruled out null.
            map.put("resumeId", resumeId!!)
        }
        if (!TextUtils.isEmpty(workAddressProvince)) {
            map.put("workAddressProvince", workAddressProvince!!)
        }
        if (!TextUtils.isEmpty(workAddressCity)) {
            map.put("workAddressCity", workAddressCity!!)
        }
        if (!TextUtils.isEmpty(threeCategoryName)) {
            map.put("threeCategoryName", threeCategoryName!!)
        }
        if (!TextUtils.isEmpty(threeCategoryId)) {
            map.put("threeCategoryId", threeCategoryId!!)
        }
        if (!TextUtils.isEmpty(hopeSalary)) {
            map.put("hopeSalary", hopeSalary!!)
        }
        if (!TextUtils.isEmpty(introduce)) {
            map.put("introduce", introduce!!)
        }

        val url = BaseConstant.MESSAGE_URL + "api/studentResume/updateWantJobByResumeId"
        // This request is a plain form post of the map and carries no file parts, unlike the
        // multipart upload used for personal information.
        mApi!!.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        // The error message supplied by RxExceptionSubscriber is forwarded to the
                        // view as is.
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            var jsonObject = JSONObject(t)

                            if (jsonObject.has("status")) {
                                // The status must equal the ordinal of
                                // Constant.ResponseStatus.SUCCE, and "msg" must also exist. Its
                                // text becomes the loadSuccess argument.
                                if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(jsonObject.getString("msg"))
                                } else {
                                    // A non-success status, or a success status without "msg",
                                    // reports an empty error string.
                                    view?.loadError("")
                                }
                            } else {
                                // A reply with no "status" key gets a fixed error text instead.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A parse failure is only printed, so the view receives no callback
                            // and any state it set before the call stays as it was.
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun postData(resumeId: String?, introduce: String?) {
        // The five job fields are passed as null. The full overload skips them, so the request
        // holds at most resumeId and introduce.
        postData(resumeId, null, null, null, null, null, introduce)
    }

}

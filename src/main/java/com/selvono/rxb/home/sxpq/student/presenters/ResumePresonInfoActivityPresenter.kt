/*
 * Sends the personal-information part of a student resume to the server as a single multipart
 * request that carries text fields and selected media files, then reports the outcome to the view.
 * postData keeps only the text arguments that are present, turns both the map and the media list
 * into multipart parts through MultipartUtil, and posts them to the updateInformationByResumeId
 * endpoint. The reply passes through RxHttpRepouseCompat.compatResult before the subscriber reads
 * its JSON status and calls either loadSuccess or loadError on the view.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject

class ResumePresonInfoActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IResumePresonInfoActivityView>(mApi, mGson) {

    /**
     * Every text argument is optional. A null or empty value is left out of the request entirely,
     * so the server receives only the fields the caller filled in.
     */
    fun postData(resumeId: String?, sex: String?, birthday: String?, email: String?, phone: String?, studentName: String?, schoolId: String?, studentId: String?, schoolName: String?, selectList: MutableList<LocalMedia>) {
        val map = HashMap<String, String>()

        // TextUtils.isEmpty is true for both null and "", so the !! after it cannot fail. For
        // example, sex = "" adds no "sex" key at all.
        if (!TextUtils.isEmpty(resumeId)) map.put("resumeId", resumeId!!)
        if (!TextUtils.isEmpty(sex)) map.put("sex", sex!!)
        if (!TextUtils.isEmpty(birthday)) map.put("birthday", birthday!!)
        if (!TextUtils.isEmpty(email)) map.put("email", email!!)
        if (!TextUtils.isEmpty(phone)) map.put("phone", phone!!)
        if (!TextUtils.isEmpty(studentName)) map.put("studentName", studentName!!)
        if (!TextUtils.isEmpty(studentId)) map.put("studentId", studentId!!)
        if (!TextUtils.isEmpty(schoolId)) map.put("schoolId", schoolId!!)
        if (!TextUtils.isEmpty(schoolName)) map.put("schoolName", schoolName!!)


        val url = BaseConstant.MESSAGE_URL + "api/studentResume/updateInformationByResumeId"
        // mApi must be non-null here. The map becomes the first part argument, and the array built
        // from selectList is spread with * into the remaining vararg parameters.
        mApi!!.postMultipart(url, MultipartUtil.filesToMultipartBody(map),*MultipartUtil.filesToMultipartBody(selectList))
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                // Failures that RxExceptionSubscriber classifies as API errors pass their message
                // to the view unchanged.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(t: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData", t)
                    try {
                        var jsonObject = JSONObject(t)

                        if (jsonObject.has("status")) {
                            // Success needs a "msg" key and a "status" equal to the ordinal of
                            // Constant.ResponseStatus.SUCCE. For example, {"status": that ordinal,
                            // "msg": "ok"} leads to loadSuccess("ok").
                            if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(jsonObject.getString("msg"))
                            } else {
                                // A status other than SUCCE, or a missing msg, sends an empty
                                // error text to the view.
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A JSONException from parsing or from getInt is only printed, so in that
                        // case the view receives neither loadSuccess nor loadError.
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

}

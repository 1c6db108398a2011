/*
 * Submits one education entry of a resume, for adding or updating, as a plain form post without
 * file parts. postData filters its optional string arguments into a map, posts it to the education
 * endpoint, and turns the JSON reply into a loadSuccess or loadError call on the view. The view is
 * reached through a safe call, so nothing is shown when getView() gives null.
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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class ResumeEducationExperiencePresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IResumeEducationExperienceActivityView>(mApi, mGson) {

    /**
     * Dates and the education rate are forwarded as the caller formatted them; no parsing or range
     * check happens here, and any null or empty argument is left out of the map.
     */
    public fun postData(resumeId: String?, addOrUpdate: String?, educationId: String?, educationSchoolName: String?, educationRate: String?, majorName: String?, beginSchoolTime: String?, endSchoolTime: String?) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(resumeId)) {
            // The !! is only reached after TextUtils.isEmpty, which is true for null, has ruled
            // null out, so it cannot throw.
            map["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(addOrUpdate)) {
            map["addOrUpdate"] = addOrUpdate!!
        }
        if (!TextUtils.isEmpty(educationId)) {
            map["educationId"] = educationId!!
        }
        if (!TextUtils.isEmpty(educationSchoolName)) {
            map["educationSchoolName"] = educationSchoolName!!
        }
        if (!TextUtils.isEmpty(educationRate)) {
            map["educationRate"] = educationRate!!
        }
        if (!TextUtils.isEmpty(majorName)) {
            map["majorName"] = majorName!!
        }
        if (!TextUtils.isEmpty(beginSchoolTime)) {
            map["beginSchoolTime"] = beginSchoolTime!!
        }
        if (!TextUtils.isEmpty(endSchoolTime)) {
            map["endSchoolTime"] = endSchoolTime!!
        }

        val strPost = BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddEducationByResumeId"
        mApi.post(strPost, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // Comparing with the ordinal means the server's numeric status must match
                        // that enum constant's position; any other status, or a missing msg,
                        // reports an empty error message.
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(jsonObject.getString("msg"))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Failures delivered through RxExceptionSubscriber instead of onSuccess pass their
            // message straight to the view.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}

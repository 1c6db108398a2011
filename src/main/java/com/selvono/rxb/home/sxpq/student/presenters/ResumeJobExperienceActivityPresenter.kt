/*
 * Saves one job-experience entry of a resume by form post to the experience endpoint, covering
 * company, job title, dates, monthly salary and description. postData builds the request map from
 * whichever arguments are non-empty, sends it through mApi.post, and the subscriber maps the JSON
 * reply onto the view's loadSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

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

class ResumeJobExperienceActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IResumeJobExperienceActivityView>(mApi, mGson) {

    fun postData(resumeId: String?, addOrUpdate: String?, experienceId: String?, companyName: String?, jobName: String?, beginTime: String?, endTime: String?, monthSalary: String?, description: String?) {
        val map: MutableMap<String, String> = HashMap()
        // isNullOrEmpty smart-casts the String? to String inside the branch, so no !! is needed
        // here, unlike the TextUtils checks in the other presenters.
        if (!resumeId.isNullOrEmpty()) {
            map["resumeId"] = resumeId
        }
        if (!addOrUpdate.isNullOrEmpty()) {
            map["addOrUpdate"] = addOrUpdate
        }
        if (!experienceId.isNullOrEmpty()) {
            map["experienceId"] = experienceId
        }
        if (!companyName.isNullOrEmpty()) {
            map["companyName"] = companyName
        }
        if (!jobName.isNullOrEmpty()) {
            map["jobName"] = jobName
        }
        if (!beginTime.isNullOrEmpty()) {
            map["beginTime"] = beginTime
        }

        if (!endTime.isNullOrEmpty()) {
            map["endTime"] = endTime
        }
        // monthSalary is sent as text exactly as given; no number conversion happens, so its
        // formatting is up to the caller.
        if (!monthSalary.isNullOrEmpty()) {
            map["monthSalary"] = monthSalary
        }
        if (!description.isNullOrEmpty()) {
            map["description"] = description
        }

        val strPost = BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddExperienceByResumeId"
        mApi.post(strPost, map).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView?>(getView()) {
            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // Both keys must be present and status must equal the SUCCE ordinal for
                        // loadSuccess to receive the server's msg.
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(jsonObject.getString("msg"))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        // A reply lacking status gets this fixed message, which keeps it apart
                        // from the empty message used above when status or msg does not match.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}

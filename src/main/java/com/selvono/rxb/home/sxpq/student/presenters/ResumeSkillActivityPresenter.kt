/*
 * Adds or updates one skill entry on a student resume by posting the non-empty arguments as a form
 * to the updateOraddSkillByResumeId endpoint. The addOrUpdate value is forwarded as given,
 * alongside skillId, skillName and skillDescription. The JSON reply is checked for a success
 * status and a msg, and the result is handed to the view through loadSuccess or loadError.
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

class ResumeSkillActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IResumeSkillActivityView>(mApi, mGson) {

    /**
     * Each argument is optional. Null or empty values are omitted, so skillId, for example, is not
     * sent at all when the caller passes "".
     */
    fun postData(resumeId: String?, addOrUpdate: String?, skillId: String?, skillName: String?, skillDescription: String?) {
        val map = HashMap<String, String>()

        if (!TextUtils.isEmpty(resumeId)) map.put("resumeId", resumeId!!)

        if (!TextUtils.isEmpty(addOrUpdate)) map.put("addOrUpdate", addOrUpdate!!)

        if (!TextUtils.isEmpty(skillId)) map.put("skillId", skillId!!)

        if (!TextUtils.isEmpty(skillName)) map.put("skillName", skillName!!)

        if (!TextUtils.isEmpty(skillDescription)) map.put("skillDescription", skillDescription!!)
        // The URL is the shared MESSAGE_URL base with the endpoint path appended.
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddSkillByResumeId"
        mApi!!.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IResumeSkillActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        // The raw reply is logged before parsing, so it is visible even when the
                        // JSON later fails to parse.
                        XLog.e("TClassScoreActivityPresenter  loadData", t)
                        try {
                            var jsonObject = JSONObject(t)

                            if (jsonObject.has("status")) {
                                // Success needs both a "msg" key and a status equal to the ordinal
                                // of SUCCE. The msg text is what the view shows.
                                if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(jsonObject.getString("msg"))
                                } else {
                                    // Unlike the other presenters' equivalent branch, this branch
                                    // passes its own fixed text instead of an empty string.
                                    view?.loadError("数据错误")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A JSONException is only printed, and no view callback runs.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}

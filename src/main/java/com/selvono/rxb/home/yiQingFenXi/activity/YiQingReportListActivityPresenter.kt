/*
 * Sends a GET for one questionnaire's write-record report and returns the result to the view. Only
 * a response whose status string equals the success ordinal is parsed and delivered; other
 * responses are dropped, and API errors go to loadError.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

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

import java.util.HashMap

class YiQingReportListActivityPresenter: BasePresenter<IViewInterface.YiQingReportListActivityView> {

    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    /**
     * 查询填报记录报表
     * @param questionnaireId 问卷id
     * @param mobileId 用户id
     */
    fun findMyWriteRecordReport(questionnaireId: String?,mobileId: String?) {
        val url = BaseConstant.MESSAGE_URL+ "api/writeQuestionRecord/findMyWriteRecordReport"
        val start = HashMap<String, String>()
        // A null questionnaireId is sent as an empty parameter rather than being omitted.
        start["questionnaireId"] = questionnaireId.orEmpty()
        // mobileId is added only when it is non-null and non-empty.
        if(!TextUtils.isEmpty(mobileId)){
            start["mobileId"] = mobileId.orEmpty()
        }
        mApi.get(url, start).compose(RxHttpRepouseCompat.compatResult()).subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
            override fun onSuccess(messageReturn: String) {
                try {
                    val status = JSONObject(messageReturn).getString("status")
                    // The status is compared as text with the ordinal, so an ordinal of 0 matches
                    // only the string "0".
                    if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.findMyWriteRecordReportSuccess(Gson().fromJson(messageReturn, FindMyWriteRecordReportJson::class.java))
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or has no "status" key, lands here and is only
                    // logged; the view is never called.
                    e.printStackTrace()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

}

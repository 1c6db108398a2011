/*
 * Sends a GET for one page of questionnaire records with the given filters and parses the body on
 * a success status. It hands the result back with the same page and writeStatus it was asked for,
 * so the fragment can match the reply to its current filters. API errors go to the view's
 * loadError.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class MyselfYiQingFragmentPresenter constructor(mApi: RxApi, gson: Gson) : BasePresenter<IViewInterface.MyselfYiQingFragmentView>(mApi, gson) {

    fun findQuestionnaireList(mobileId: String?, writeStatus: String?, writeDate: String?, page: Int) {
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireRecordList"
        var map = HashMap<String, String>()
        // Null or empty mobileId, writeStatus and writeDate are left out of the query; page is
        // always sent.
        if (!TextUtils.isEmpty(mobileId)) map["mobileId"] = mobileId!!
        if (!TextUtils.isEmpty(writeStatus)) map["writeStatus"] = writeStatus!!
        if (!TextUtils.isEmpty(writeDate)) map["writeDate"] = writeDate!!
        map["page"] = page.toString()
        mApi?.get(url, map)
                ?.compose(RxHttpRepouseCompat.compatResult())
                ?.subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(json: String?) {
                        // A JSONException is only printed, and the view gets no callback.
                        try {
                            //                接口调用成功
                            var result = JSONObject(json!!)
                            val status = result.getString("status")
                            // Status is compared with the SUCCE ordinal as text; any other status
                            // produces no callback.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString()) {
                                // Unless writeStatus is "1", every occurrence of
                                // writeQuestionnaireId in the text, keys and values alike, gains
                                // the suffix 11 before parsing, so a field with that exact name
                                // gets no value.
                                var fromJson = Gson().fromJson(if (writeStatus != "1") json?.replace("writeQuestionnaireId", "writeQuestionnaireId11") else json, QuestionnaireListJson::class.java)
                                getView()?.findQuestionnaireSuccess(fromJson, page, writeStatus)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // No loading dialog is shown for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }


}

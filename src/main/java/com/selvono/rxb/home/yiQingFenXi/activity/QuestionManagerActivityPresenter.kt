/*
 * Fetches one page of questionnaires with a GET request. mobileId and type are sent only when
 * non-empty, and page is always sent. The response passes through compatResult, then its status
 * field is checked. Only a matching status is parsed and handed to the view together with the
 * requested page. API errors go to loadError.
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

class QuestionManagerActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.QuestionManagerActivityView>(mApi, mGson) {

    fun findQuestionnaireList(mobileId: String?, type: String?, page: Int) {
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/findupdateQuestionnaireList"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }

        if (!TextUtils.isEmpty(type)) {
            params["type"] = type!!
        }

        params["page"] = page.toString()

        mApi.get(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            val status = obj.getString("status")

                            // The status is compared as text, so it must equal the decimal ordinal
                            // of SUCCE.
                            if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.findQuestionnaireSuccess(Gson().fromJson(response, QuestionnaireManagerListJson::class.java), page)
                            }
                        } catch (e: JSONException) {
                            // A malformed body is only printed, and the view gets no callback.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // The subscriber shows no dialog, because the activity handles its own loading
                    // dialog.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }

}

/*
 * Fetches one page of the user's company search list, optionally filtered by a keyword, and hands
 * the parsed result to the view along with the page number. loadData builds the form from a
 * non-empty mobileId and keyWord plus the page, then posts it. It checks the numeric "status"
 * field of the unwrapped response. On a SUCCE status, Gson maps the whole response string to
 * MySearchCompanyJson. Other statuses and a missing status go to loadError.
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
import com.selvono.rxb.home.sxpq.bean.MySearchCompanyJson
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class MySearchCompanyHomeActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IMySearchCompanyHomeActivityView>(mApi, mGson) {
    /**
     * keyWord defaults to "", which is then left out, so loadData(id, 1) requests page 1 with no
     * keyword filter.
     */
    fun loadData(mobileId: String?, page: Int, keyWord: String? = "") {
        val body: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId))
            body.put("mobileId", mobileId!!)

        if (!TextUtils.isEmpty(keyWord))
            body.put("keyWord", keyWord!!)
        // page is always sent, with no range check, and is passed back unchanged to loadSuccess
        // together with the parsed data.
        body.put("page", page.toString())
        val url = BaseConstant.MESSAGE_URL + "api/searchCompany/mySearcList"

        mApi.post(url, body)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMySearchCompanyHomeActivityView>(getView()) {

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val `object` = JSONObject(string)
                            if (`object`.has("status")) {
                                val status = `object`.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The response is parsed twice: once by JSONObject to read
                                    // status, then in full by the presenter's injected Gson.
                                    getView()?.loadSuccess(mGson.fromJson(string, MySearchCompanyJson::class.java), page)
                                } else {
                                    getView()?.loadError("")
                                }
                            } else {
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A JSONException here is only printed, and the view receives no
                            // callback for it.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}

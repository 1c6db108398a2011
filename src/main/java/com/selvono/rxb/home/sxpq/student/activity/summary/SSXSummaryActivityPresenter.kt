/*
 * Fetches one page of summaries from the StudentSummaryList endpoint and reports the result back
 * to the view. The request sends the status, the page and, if present, the student mobile id. A
 * reply whose status equals the success code is parsed by Gson into StudentSummaryJson and passed
 * to loadSuccess with the page that was asked for. Any other status, a reply with no status, or an
 * API error all go to loadError.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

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

class SSXSummaryActivityPresenter(mApi: RxApi, mGson: Gson): BasePresenter<IViewInterface.SSXSummaryActivityView>(mApi,mGson){
    fun loadData(mobileId: String?, status: String, page: Int) {
        val map = hashMapOf<String,String>()
        // If the id is null or empty, the key is left out of the request.
        if (!TextUtils.isEmpty(mobileId)){
            map["studentMobileId"] = mobileId!!
        }
        map["status"] =  status
        // The map holds only strings, so the page number is sent as its decimal text.
        map["page"] =  page.toString()
        var url = BaseConstant.MESSAGE_URL+"api/studentSummary/StudentSummaryList"
        mApi.post(url, map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SSXSummaryActivityView>(getView()){
                override fun apiError(code: Int, errorMsg: String) {
                    getView()?.loadError(errorMsg)
                }

                override fun onSuccess(sting: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData",sting)
                    try {
                        val `object` = JSONObject(sting)
                        if (`object`.has("status")) {
                            val success = `object`.getInt("status")
                            // The success code is the ordinal position of SUCCE within
                            // Constant.ResponseStatus, so reordering that enum changes which
                            // status counts as success.
                            if (success == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The page comes from this call's argument, so each reply tells
                                // the view whether to replace the list or append to it.
                                getView()?.loadSuccess(mGson.fromJson(sting, StudentSummaryJson::class.java),page)
                            } else {
                                // A reply with a non-success status passes an empty message to
                                // loadError.
                                getView()?.loadError("")
                            }
                        } else {
                            getView()?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })
    }
}

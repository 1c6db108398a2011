/*
 * Requests a page of recommended jobs from the provideToStudent endpoint, filtered by whichever
 * criteria the caller supplies. loadRecommendJob puts each non-empty filter plus the page into a
 * form map, logs it and posts it. The unwrapped response's "status" is read as text and compared
 * with the text of SUCCE's ordinal. A match is parsed by a new Gson into RecommendJob and passed
 * to the view with the page number. A mismatch reports the server's "msg", and a JSON failure
 * reports a fixed parse-error message.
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
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class RecommendJobActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.RecommendJobActivityIView>(mApi, mGson) {
    fun loadRecommendJob(workCity: String?, workProvince: String?, endTime: String?, hopeSalary: String?,
                         educationRate: String?, jobId: String?, mobileId: String?, page: Int, companyAspect: String?,
                         companyUserNumber: String?, searchJobName: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/provideToStudent"
        val body: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(companyUserNumber)) body.put("companyUserNumber", companyUserNumber!!)
        if (!TextUtils.isEmpty(workCity)) body.put("workCity", workCity!!)
        if (!TextUtils.isEmpty(workProvince)) body.put("workProvince", workProvince!!)
        if (!TextUtils.isEmpty(endTime)) body.put("endTime", endTime!!)
        if (!TextUtils.isEmpty(hopeSalary)) body.put("hopeSalary", hopeSalary!!)
        if (!TextUtils.isEmpty(educationRate)) body.put("educationRate", educationRate!!)
        if (!TextUtils.isEmpty(mobileId)) body.put("mobileId", mobileId!!)
        if (!TextUtils.isEmpty(jobId)) body.put("jobId", jobId!!)
        body.put("page", page.toString())
        if (!TextUtils.isEmpty(companyAspect)) body.put("companyAspect", companyAspect!!)
        // A non-empty searchJobName turns the request into a name search. It adds searchType "1"
        // and a fixed companyName alongside the name itself. Without it, all three keys are
        // absent.
        if (!TextUtils.isEmpty(searchJobName)){
            body.put("searchJobName", searchJobName!!)
            body.put("searchType", "1")
            body.put("companyName", "示例企业")
        }
        // Logs the whole form map, including mobileId whenever it was added.
        XLog.d("RecommendJob", "params: $body")
        mApi.post(url, body)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.RecommendJobActivityIView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            // getString also accepts a numeric status and returns its text, so a
                            // status of 0 becomes "0" before the comparison. A missing status key
                            // throws JSONException and lands in the catch below.
                            val status = jsonObject.getString("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                // Only a success status loads the list here. Any other status
                                // is reported to the view as an error.
                                getView()?.loadRecommendJobSuccess(Gson().fromJson(response, RecommendJob::class.java), page)
                            } else {
                                // optString yields an empty string when msg is absent, so the view
                                // may receive a blank error.
                                getView()?.loadError(jsonObject.optString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            getView()?.loadError("数据解析错误")
                        }
                    }

                    // Returning false means no loading dialog is requested for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }
}

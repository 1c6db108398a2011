/*
 * Fetches one page of company applications from the server, optionally filtered by school and
 * status, and hands the parsed result to the view. loadData builds form fields, posts them through
 * mApi, passes the stream through compatResult, and subscribes with a handler that shows a loading
 * dialog. On success, the status field of the raw JSON decides between loadSuccess, which gets a
 * CompanyApplyModule and the page number, and loadError. Request failures reach apiError instead.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.CompanyApplyModule
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class CompanyApplyActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ICompanyApplyActivityView>(mApi, mGson) {
    fun loadData(schoolId: String?, status: String?, page: Int) {
        val map = HashMap<String, String>()
        // Null or blank filters are left out of the request entirely, so the server receives no
        // key rather than an empty value.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status!!
        }
        // The page is always sent; for example, page 2 becomes "2".
        map["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "api/jobPosition/applyCompanyList"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    // Returning true asks the subscriber to show a loading dialog while the
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val `object` = JSONObject(string)
                            if (`object`.has("status") ) {
                                // The numeric status must equal the ordinal of SUCCE, so
                                // reordering that enum changes which responses count as success.
                                if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The whole response string is deserialized into
                                    // CompanyApplyModule, and the requested page is passed back
                                    // with it.
                                    view?.loadSuccess(mGson.fromJson(string, CompanyApplyModule::class.java), page)
                                }else {
                                    // A status that is present but not a success yields an empty
                                    // error message.
                                    view?.loadError("")
                                }
                            }else {
                                view?.loadError("数据解析错误" )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Failures raised before onSuccess are forwarded with the message the
                    // subscriber supplies.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                })
    }

}

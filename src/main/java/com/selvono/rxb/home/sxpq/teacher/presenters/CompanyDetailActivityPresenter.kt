/*
 * Sends four POST requests to endpoints under BaseConstant.MESSAGE_URL and reports each result to
 * the attached view: a company's details, an application's details by searchId, a company's
 * department list, and the save of a job placement. Each request passes through
 * RxHttpRepouseCompat.compatResult() to an RxExceptionSubscriber that receives the raw body as a
 * string. Every onSuccess first parses that string as a JSONObject to check the status field. On
 * success it parses the same string again with Gson into the bean the view expects. Transport and
 * API errors go to apiError and from there to view.loadError, and all four requests ask for the
 * loading dialog.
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
import com.selvono.rxb.home.beans.DepartmentResp
import com.selvono.rxb.home.sxpq.bean.CompanyInfoBean
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplayDetail
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor takes RxApi and Gson and hands them to BasePresenter, and the methods reach them
 * as mApi and mGson; view may be null, so every callback calls it with ?.
 */
class CompanyDetailActivityPresenter(mApi: RxApi,mGson: Gson) : BasePresenter<IViewInterface.CompanyDetailActivityIView>(mApi,mGson) {

    //企业详细信息
    fun getCompanyInfo(companyId:String?){
        val params: HashMap<String, String> = java.util.HashMap()
        // A null or empty companyId is left out of the map, so the request is still sent, only
        // without that parameter.
        if (!TextUtils.isEmpty(companyId))
            params["companyId"] = companyId!!

        mApi.post(BaseConstant.MESSAGE_URL+"api/jobUser/getByCompanyId", params)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                // Receives the code and message from the compatResult layer, and only the message
                // is passed on.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
                override fun onSuccess(string: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData", string)
                    try {
                        val obj = JSONObject(string)

                        // A body without status counts as a parse error, and a status other than
                        // the ordinal of ResponseStatus.SUCCE counts as a failed request.
                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Gson maps the whole response string, not a nested field, so
                                // CompanyInfoBean has to describe the full envelope.
                                view?.loadSuccess(
                                    mGson.fromJson(
                                        string,
                                        CompanyInfoBean::class.java
                                    )
                                )

                            } else
                            {
                                view?.loadError("")
                            }
                        } else
                            view?.loadError("数据解析错误")
                    } catch ( e: JSONException) {
                        // This is reached both for a body that is not JSON and for a status value
                        // that getInt cannot turn into an integer.
                        view?.loadError("数据解析错误")
                    }
                }
                // Returning true asks the subscriber to show a loading dialog while this request
                // is pending.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }


    /**
     * 根据岗位申请单id获取详情
     * @param searchId 岗位申请单id
     */
    fun loadDetail(searchId: String? ) {
        val params: HashMap<String, String> = java.util.HashMap()
        if (!TextUtils.isEmpty(searchId))
            params["searchId"] = searchId!!

        // This follows the same flow as getCompanyInfo, but the full response is mapped to
        // SearchCompanyApplayDetail and handed to loadDetailSuccess.
        mApi.post(BaseConstant.MESSAGE_URL+"api/searchCompany/searchComanyDetail", params)
            .compose(
                RxHttpRepouseCompat.compatResult()
            )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(
                    view
                ) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)

                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadDetailSuccess(
                                    mGson.fromJson(
                                        string,
                                        SearchCompanyApplayDetail::class.java
                                    )
                                )

                            } else
                            {
                                view?.loadError("")
                            }
                        } else
                            view?.loadError("数据解析错误")
                    } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

    //企业部门列表
    fun getDepartmentList(companyId: String?){
        val params: HashMap<String, String> = java.util.HashMap()
            // The other lookups check for an empty id, but this one does not: a null companyId
            // throws a NullPointerException here before any request is made, and an empty one is
            // sent as it is.
            params["companyId"] = companyId!!

        mApi.post(BaseConstant.MESSAGE_URL+"api/jobUser/departMentList", params)
            .compose(
                RxHttpRepouseCompat.compatResult()
            )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(
                    view
                ) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)

                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // DepartmentResp is built from the whole response envelope, the
                                // same way as the other beans.
                                view?.loadDepartmentsSuccess(
                                    mGson.fromJson(
                                        string,
                                        DepartmentResp::class.java
                                    )
                                )

                            } else
                            {
                                view?.loadError("")
                            }
                        } else
                            view?.loadError("数据解析错误")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

    /**
     * Saves a job placement; all seven values are non-null by type and are sent exactly as given,
     * with no emptiness checks.
     */
    fun saveCompany(
        classId: String ,
        companyId: String ,
        departmentName: String ,
        jobName: String ,
        mobileId: String ,
        salary: String ,
        departmentId: String ) {
        val params: HashMap<String, String> = java.util.HashMap()

        params["companyId"] = companyId
        params["classId"] = classId
        // The key keeps the capital M in departMentName, while departmentId below is all
        // lowercase; changing either spelling changes what the server receives.
        params["departMentName"] = departmentName
        params["jobName"] = jobName
        params["mobileId"] = mobileId
        params["salary"] = salary
        params["departmentId"] = departmentId

        mApi.post(BaseConstant.MESSAGE_URL+"api/searchCompany/saveCompany", params)
            .compose(
                RxHttpRepouseCompat.compatResult()
            )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(
                    view
                ) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)

                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Only a success signal reaches the view, because the response
                                // body is not mapped to a bean here.
                                view?.submitJobSucc()

                            } else
                            {
                                // Unlike the other methods, this one shows the server's msg field;
                                // optString does not throw when msg is missing, so this branch
                                // cannot reach the catch block.
                                view?.loadError(obj.optString("msg"))
                            }
                        } else
                            view?.loadError("数据解析错误")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }
}

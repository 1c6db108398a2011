/*
 * Sends internship evaluations to the server, as a new record through postData or a change to an
 * existing record through editData. Each method puts only the non-empty arguments into a form map
 * and posts it with RxApi. The raw reply is turned into a String and read as JSON by a subscriber
 * that shows a loading dialog while the request runs. The JSON status then decides whether the
 * bound view gets postSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The API client and Gson are handed to BasePresenter, which also supplies the view that the
 * callbacks below report to.
 */
class NewStudentSXPGActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.NewStudentSXPGActivityView>(mApi, mGson) {
    /**
     * Any null or empty argument becomes a missing key, not an empty value; the activity's call
     * passes null for companyName, so that key is never sent from there.
     */
    fun postData(mobileId: String?, resumeId: String?, myMobileId: String?, userName: String?, roleName: String?,
                 content: String?, rateType: String?, companyId: String?, companyName: String?,
                 departmentId: String?,
                 departmentName: String?) {
        val paramer = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            // The !! cannot throw here, because isEmpty has already returned false, which rules
            // out null.
            paramer["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(resumeId)) {
            paramer["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(myMobileId)) {
            paramer["myMobileId"] = myMobileId!!
        }
        if (!TextUtils.isEmpty(userName)) {
            paramer["userName"] = userName!!
        }
        if (!TextUtils.isEmpty(roleName)) {
            paramer["roleName"] = roleName!!
        }
        if (!TextUtils.isEmpty(content)) {
            paramer["content"] = content!!
        }
        if (!TextUtils.isEmpty(rateType)) {
            paramer["rateType"] = rateType!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            paramer["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(companyName)) {
            paramer["companyName"] = companyName!!
        }
        if (!TextUtils.isEmpty(departmentId)) {
            paramer["departmentId"] = departmentId!!
        }
        if (!TextUtils.isEmpty(departmentName)) {
            paramer["departmentName"] = departmentName!!
        }

        // Creates a new evaluation; editData posts to updateRateWork on the same base URL.
        val urlapi = BaseConstant.MESSAGE_URL + "api/workRate/rateWorkStudent"
        // The compose step reduces the HTTP result to the body string, which the subscriber below
        // parses.
        mApi.post(urlapi, paramer)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewStudentSXPGActivityView?>(view) {
                    override fun isShowLoadingDialog(): Boolean {return true }


                    // The error text from the server or the transport goes to loadError unchanged,
                    // and the activity shows it as a message.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@NewStudentSXPGActivityPresenter.view?.loadError(errorMsg)
                    }

                    // Outcomes: status equal to SUCCE's ordinal calls postSuccess with "msg". Any
                    // other status calls loadError with an empty message. No status calls
                    // loadError with a parse-error message. Malformed JSON also calls loadError
                    // with the parse-error message.
                    override fun onSuccess(res: String) {
                        try {
                            val jsonObject = JSONObject(res)
                            if (jsonObject.has("status")) {
                                // A status that is not a number makes getInt throw JSONException,
                                // which the catch below turns into the parse-error message.
                                val status = jsonObject.getInt("status")
                                // Success is matched against the enum constant's position, so
                                // changing the order of ResponseStatus would change which code
                                // counts as success.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A missing "msg" still counts as success, with an empty message.
                                    val msg = jsonObject.optString("msg");
                                    this@NewStudentSXPGActivityPresenter.view?.postSuccess(msg)
                                } else {
                                    this@NewStudentSXPGActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@NewStudentSXPGActivityPresenter.view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            this@NewStudentSXPGActivityPresenter.view?.loadError("数据解析错误")
                        }

                    }

                })
    }

    /**
     * Sends only the record's ids, the comment and the grade; nothing about the evaluating user is
     * included, and empty values are dropped in the same way as in postData.
     */
    fun editData(mobileId: String?, content: String?, rateType: String?, rateId: String?, companyId: String?, departmentId: String?) {
        val paramer = java.util.HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            paramer["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(rateId)) {
            // rateId names the record to update; without it the server receives no target.
            paramer["rateId"] = rateId!!
        }
        if (!TextUtils.isEmpty(content)) {
            paramer["content"] = content!!
        }
        if (!TextUtils.isEmpty(rateType)) {
            paramer["rateType"] = rateType!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            paramer["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(departmentId)) {
            paramer["departmentId"] = departmentId!!
        }
        val urlapi = BaseConstant.MESSAGE_URL + "api/workRate/updateRateWork"
        mApi.post(urlapi,paramer)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewStudentSXPGActivityView?>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return  true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        this@NewStudentSXPGActivityPresenter.view?.loadError(errorMsg)
                    }

                    // Follows the same status handling as postData's onSuccess, so the view sees
                    // the same outcomes for an edit.
                    override fun onSuccess(res: String) {
                        try {
                            val jsonObject = JSONObject(res)
                            if (jsonObject.has("status")) {
                                val status = jsonObject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val msg = jsonObject.optString("msg")
                                    this@NewStudentSXPGActivityPresenter.view?.postSuccess(msg)
                                } else {
                                    this@NewStudentSXPGActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@NewStudentSXPGActivityPresenter.view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unlike postData, the parse failure is also printed to the log before
                            // it is reported.
                            e.printStackTrace();
                            this@NewStudentSXPGActivityPresenter.view?.loadError("数据解析错误")
                        }
                    }
                })
    }

}

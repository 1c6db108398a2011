/*
 * Sends a review decision on a company application to the server and reports the outcome to the
 * view. postData adds each non-empty argument as a form field, posts to the checkCompany endpoint
 * through mApi, and subscribes with a handler that shows a loading dialog. A success status passes
 * the response's msg text to loadSuccess. A different status, a missing status or unparsable JSON
 * goes to loadError, and request failures arrive there through apiError.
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
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class CompanyApplyDetailActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.CompanyApplyDetailActivityIView>(mApi, mGson) {
    fun postData(applyId: String?, status: String?, userName: String?, mobileId: String?) {
        // Only non-empty arguments become fields; for example, applyId "12", status "1", and null
        // userName and mobileId give a body holding just applyId and status.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(applyId)) {
            map["applyId"] = applyId!!
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(userName)) {
            map["userName"] = userName ?: ""
        }
        val url = BaseConstant.MESSAGE_URL + "api/jobPosition/checkCompany"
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
                                // Success means the status equals the ordinal of SUCCE, so the
                                // order of that enum's constants matters.
                                if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // getString throws JSONException when msg is absent, so a
                                    // success response without msg is reported through the catch
                                    // block as a parse error.
                                    view?.loadSuccess(`object`.getString("msg"))
                                }else {
                                    // A status that is present but not a success yields an empty
                                    // error message.
                                    view?.loadError("")
                                }
                            }else {
                                view?.loadError("数据解析错误" )
                            }
                        } catch (e: JSONException) {
                            // The exception is discarded, and the view only receives the fixed
                            // parse-error message.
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

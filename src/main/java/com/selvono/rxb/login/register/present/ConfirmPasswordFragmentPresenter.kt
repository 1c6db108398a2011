/*
 * Sends a phone number and new password to the server to save the password, then tells the view
 * the outcome. loadDate builds the parameters and posts them, and the subscriber reads the JSON
 * status. Success passes the server's msg to loadSuccess, and any other status passes it to
 * loadError. A missing status or bad JSON reports a parse error, and a loading dialog is requested
 * while the call runs.
 */
package com.selvono.rxb.login.register.present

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

class ConfirmPasswordFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IConfirmPasswordFragmentView>(mApi, mGson){
    fun loadDate(phone:String?,pwd:String?) {
        val params = HashMap<String, String>()
        // A null phone is omitted, but an empty phone is still sent.
        if (phone != null) {
            params["phone"] = phone
        }
        // Unlike phone, the password is omitted when null or empty, so the !! below never sees
        // null.
        if (!TextUtils.isEmpty(pwd)) {
            params["pwd"] = pwd!!
        }
        mApi.post("${BaseConstant.MESSAGE_URL}api/mobileUser/savePwd", params)
            .compose<String>(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IConfirmPasswordFragmentView>(view) {
                override fun onSuccess(data: String) {
                    try {
                        val json = JSONObject(data)
                        if (json.has("status")) {
                            // Success is a status equal to SUCCE's ordinal, so reordering that
                            // enum changes which status counts as success.
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(json.getString("msg"))
                            } else {
                                view?.loadError(json.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON or a missing "msg" lands here; it is logged and the
                        // view is told of a parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun apiError(code: Int, errorMsg: String) {
                    // Network or API-level failures forward their message unchanged.
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}

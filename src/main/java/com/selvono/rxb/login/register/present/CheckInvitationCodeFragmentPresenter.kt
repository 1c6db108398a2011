/*
 * Checks an invitation code with the server and reports the school found for it to the view.
 * loadDate posts the code and unwraps the response through RxHttpRepouseCompat. The subscriber
 * then turns the body into either a loadSuccess call, carrying the parsed InvitationSchoolMessage
 * and the code, or a loadError call with a message. A loading dialog is requested while the call
 * runs.
 */
package com.selvono.rxb.login.register.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

class CheckInvitationCodeFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ICheckInvitationCodeFragmentView>(mApi, mGson) {
    fun loadDate(code: String?) {
        val params = HashMap<String, String>()
        // A null code is left out of the request parameters rather than sent empty.
        if (code != null) {
            params["code"] = code
        }
        mApi.post("${BaseConstant.MESSAGE_URL}api/mobileUser/getSchoolInfomationByCode", params)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ICheckInvitationCodeFragmentView>(view) {
                    override fun onSuccess(data: String) {
                        try {
                            val json = JSONObject(data)
                            // A body without a status field is treated as unparseable.
                            if (json.has("status")) {
                                // The whole body is mapped by Gson before the status check, since
                                // both the success and error branches use the result.
                                val message = mGson.fromJson(data, InvitationSchoolMessage::class.java)
                                // Success means the status equals the ordinal of SUCCE, so the
                                // match depends on that constant's position in
                                // Constant.ResponseStatus.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(message, code)
                                } else {
                                    // The server's msg, taken from the parsed message, is shown as
                                    // the error.
                                    view?.loadError(message.msg)
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is logged and reported to the view as a parse error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Transport or API-level failures pass their message straight to the view.
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}

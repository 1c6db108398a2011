/*
 * Drives a phone verification step: loadDate asks the server to send a code and
 * checkVerificationCode submits the code the user typed, each to a caller-chosen path under
 * BaseConstant.MESSAGE_URL. Replies are parsed as JSON in onSuccess and reported to the bound
 * view. Nothing is stored between the two calls, so the phone must be passed again when checking.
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
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class QueryVerificationCodeFragmentPresenter @Inject
constructor(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.IQueryVerificationCodeFragmentView>(mApi, mGson) {

    // Reports every reply that has a status, success included, through checkVerificationCodeError
    // with the server's msg; replies without a status or with bad JSON go to loadError instead.
    fun loadDate(phone: String?, uri: String) {//获取验证码
        val params = HashMap<String, String>()
        if (phone != null)
            params["phone"] = phone
        val message_url = BaseConstant.MESSAGE_URL + uri
        mApi.post(message_url, params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IQueryVerificationCodeFragmentView>(view) {
            override fun onSuccess(string: String) {//处理成功逻辑
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")){
                        view?.checkVerificationCodeError(jsonObject.getString("msg"))
                    } else {
                        view?.loadError("数据解析错误")
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    fun checkVerificationCode(phone: String?, code: String, uri: String) {//判断验证码是否正确
        val params = HashMap<String, String>()
        if (phone != null)
            params["phone"] = phone
        // code is non-null and always sent, while a null phone is dropped from the map.
        params["code"] = code
        val message_url = BaseConstant.MESSAGE_URL + uri
        mApi.post(message_url, params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IQueryVerificationCodeFragmentView>(view) {
            override fun onSuccess(string: String) {//处理成功逻辑
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")){
                        // Success is matched against the ordinal of SUCCE, so the enum's
                        // declaration order fixes the accepted number.
                        if (jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                            if (view != null) {
                                // The phone argument of this call, possibly null, is passed back,
                                // not anything read from the reply.
                                view?.checkVerificationCodeSuccess(phone)
                            }
                        } else {
                            view?.checkVerificationCodeError(jsonObject.getString("msg"))
                        }
                    } else {
                        // Unlike loadDate, every failure here, including a missing status, bad
                        // JSON and apiError, goes to checkVerificationCodeError, so the view
                        // handles them in one place.
                        view?.checkVerificationCodeError("数据解析错误")
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                    view?.checkVerificationCodeError("数据解析错误")
                }
            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
            override fun apiError(code: Int, errorMsg: String) {
                view?.checkVerificationCodeError(errorMsg)
            }
        })
    }
}

/*
 * Presenter for a registration screen that sends registration, verification-code and login
 * requests to endpoints under BaseConstant.MESSAGE_URL. Each request is a form map posted with
 * mApi.post and passed through RxHttpRepouseCompat.compatResult. Each one is subscribed with an
 * RxExceptionSubscriber tied to the current view, which routes API errors to apiError and asks for
 * the loading dialog. Each success handler reads the raw body string and picks a view callback. A
 * nullable argument that is null leaves its key out of the map instead of sending an empty value.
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
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no state of its own; mApi, mGson and view come from BasePresenter and are shared by every
 * request method below.
 */
class TiYanRegisterActivityPresenter(mApi: RxApi, mGson: Gson)  : BasePresenter<IViewInterface.ITiYanRegisterActivityView>(mApi, mGson) {

    /**
     * Null arguments are left out of the request, but an empty string is still sent for every
     * field except powerType and nickName.
     */
    public fun saveData(userName: String?, userLoginNo: String?, userPwd: String?, powerId: String?, schoolId: String?, type: String?, teacherCode: String?,powerType:String?,nickName:String?) {
        var map = HashMap<String, String>()
        userName?.let { map.put("userName", it) }
        userLoginNo?.let { map.put("userLoginNo", it) }
        userPwd?.let { map.put("userPwd", it) }
        powerId?.let { map.put("powerId", it) }
        // TextUtils.isEmpty is true for null, so reaching the non-null assertion means powerType
        // holds at least one character; nickName follows the same rule.
        if (!TextUtils.isEmpty(powerType)) map.put("powerType",powerType!!)
        if (!TextUtils.isEmpty(nickName)) map.put("nickName",nickName!!)
        schoolId?.let { map.put("schoolId", it) }
        type?.let { map.put("type", it) }
        teacherCode?.let { map.put("teacherCode", it) }
        val obb = mApi.post(BaseConstant.MESSAGE_URL + "api/mobileUser/saveRegisterNew", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())

        obb.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITiYanRegisterActivityView>(view) {

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    if (jsonObject.has("status")) {
                        val baseResponse = mGson.fromJson<BaseResponse<Any>>(t, BaseResponse::class.java)
                        // A registration succeeds only when the numeric status equals the ordinal
                        // of SUCCE, so reordering that enum changes which status counts as
                        // success.
                        if (Integer.parseInt(baseResponse.status) == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The login number, password and school id from the call are forwarded
                            // with the parsed response, since the body itself is not returned to
                            // the caller.
                            view?.loadSuccess(baseResponse,userLoginNo,userPwd,schoolId);
                        } else {
                            view?.loadError(baseResponse.msg)
                        }
                    } else {
                        // A body that parses as JSON but has no status key is reported as the same
                        // parse error as a non-JSON body.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON is logged and reported to the view as a parse error.
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }



    /**
     * The endpoint path comes from the caller, so one method serves any code-sending endpoint that
     * takes a phone field.
     */
    public fun getVerifiCode(phone: String?, uri:String) {
        var map = HashMap<String, String>()
        phone?.let { map.put("phone",it) }
        val obb = mApi.post(BaseConstant.MESSAGE_URL + uri, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())

        obb.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITiYanRegisterActivityView>(view) {

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    if (jsonObject.has("status")) {
                        // Any body with a status, whatever its value, reaches the view through
                        // checkVerificationCodeError with its msg. A missing msg key throws
                        // JSONException, which is caught below.
                        view?.checkVerificationCodeError(jsonObject.getString("msg"))
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
        })
    }

    /**
     * Only phone and code are sent. userPwd and userName are held by the closure and handed to
     * checkVerificationCodeSuccess. Every failure path here uses checkVerificationCodeError
     * instead of loadError.
     */
    public fun checkVerificationCode(phone: String?, code: String, userPwd: String,userName:String, uri:String) {
        var map = HashMap<String, String>()
        phone?.let { map.put("phone",it) }
        map["code"] = code
        val obb = mApi.post(BaseConstant.MESSAGE_URL + uri, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())

        obb.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITiYanRegisterActivityView>(view) {

            override fun apiError(code: Int, errorMsg: String) {
                view?.checkVerificationCodeError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    if (jsonObject.has("status")) {
                        // getInt also accepts a numeric string such as "0", while a non-numeric
                        // status throws JSONException and is reported as a parse error.
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.checkVerificationCodeSuccess(phone, userPwd,userName);
                        } else {
                            view?.checkVerificationCodeError(jsonObject.getString("msg"))
                        }
                    } else {
                        view?.checkVerificationCodeError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.checkVerificationCodeError("数据解析错误")
                }
            }
        })
    }



    /**
     * Posts the device, login number and password, each one only if it is not null.
     */
    public fun loginData(userLoginNo: String?, userPwd: String?,lastDevice:String?) {
        var map = HashMap<String, String>()
        lastDevice?.let { map.put("lastDevice",it) }
        userLoginNo?.let { map.put("userLoginNo",it) }
        userPwd?.let { map.put("userPwd",it) }
        val obb = mApi.post(BaseConstant.MESSAGE_URL + "api/login/loginNewPower", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())

        obb.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITiYanRegisterActivityView>(view) {

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(t: String) {
                // The unparsed body goes straight to loginSuccess, so status checking and parsing
                // fall to the view.
                view?.loginSuccess(t)

            }
        })
    }


}

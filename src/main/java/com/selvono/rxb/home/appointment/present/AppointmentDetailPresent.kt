/*
 * Loads one appointment's details and changes its status for the detail screen. Both methods call
 * mApi.get with a parameter map and pass the result through RxHttpRepouseCompat.compatResult().
 * They judge the raw string by its status field against the ordinal of
 * Constant.ResponseStatus.SUCCE. In both methods every failure path, whether an API error or a
 * non-success status, reports through updateStatusError. The view therefore gets the same callback
 * whether loading or updating failed.
 */
package com.selvono.rxb.home.appointment.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter.AppointmentDetailIPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IAppointmentDetailView
import com.selvono.rxb.home.appointment.bean.Vo
import com.selvono.rxb.http.Constant

import org.json.JSONObject

class AppointmentDetailPresent(mApi: RxApi, mGson: Gson) :
        BasePresenter<IAppointmentDetailView>(mApi, mGson), AppointmentDetailIPresenter {
    override fun loadAppointDetail(stringExtra: String?) {
        val map = mutableMapOf<String, String>()
        // A null stringExtra throws NullPointerException here, before the request is made.
        map["appointmentId"] = stringExtra!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/appointment/findById", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAppointmentDetailView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.updateStatusError()
                    }

                    override fun onSuccess(string: String?) {
                        val json = JSONObject(string)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // Only the returnValue field is parsed here, with the injected mGson.
                            // getString first turns that value into text and throws JSONException
                            // if it is absent.
                            view?.loadDetailSuccess(mGson.fromJson(json.getString("returnValue"), Vo::class.java))
                        } else {
                            view?.updateStatusError()
                        }
                    }

                })
    }

    override fun updateStatus(appointmentId: String?, mobileId: String?, agreeStatus: String, beReason: String) {
        val map = mutableMapOf<String, String>()
        // Null ids are sent as empty strings rather than stopping the call. Status and beReason
        // are non-null by type and are sent as given.
        map["appointmentId"] = appointmentId ?: ""
        map["appointmentMobileId"] = mobileId ?: ""
        map["status"] = agreeStatus
        map["beReason"] = beReason
        mApi.get(BaseConstant.MESSAGE_URL + "api/appointment/updateStatus", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAppointmentDetailView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.updateStatusError()
                    }

                    override fun onSuccess(string: String?) {
                        val json = JSONObject(string)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The view receives returnValue as a raw string, without parsing.
                            view?.updateStatusSuccess(json.getString("returnValue"))
                        } else {
                            view?.updateStatusError()
                        }
                    }

                })
    }

}

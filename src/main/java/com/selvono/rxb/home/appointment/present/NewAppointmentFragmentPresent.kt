/*
 * Fetches one page of the appointment list for a fragment by posting filter parameters to mApi and
 * passing the stream through RxHttpRepouseCompat.compatResult(). It then hands a parsed
 * AppointmentBean to the view, or calls loadError on an API error or a non-success status.
 */
package com.selvono.rxb.home.appointment.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter.NewAppointmentFragmentIPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.INewAppointmentFragmentView
import com.selvono.rxb.home.appointment.bean.AppointmentBean
import com.selvono.rxb.http.Constant

import org.json.JSONObject

class NewAppointmentFragmentPresent(mApi: RxApi, mGson: Gson) : BasePresenter<INewAppointmentFragmentView>(mApi, mGson), NewAppointmentFragmentIPresenter {
    override fun loadData(mpage: Int, mobileId: String?, status: String, quryDate: String, appOrsocial: String) {
        val map = mutableMapOf<String, String>()
        // The page number is sent as text, so mpage 2 goes out as "2". No range check is made.
        map["page"] = mpage.toString()
        map["status"] = status
        map["appOrsocial"] = appOrsocial
        // TextUtils.isEmpty is true for both null and "". In either case mobileId is left out of
        // the map, so the !! below cannot throw.
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        map["quryDate"] = quryDate
        mApi.post(BaseConstant.MESSAGE_URL + "api/appointment/appointmentList", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, INewAppointmentFragmentView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError()
                    }

                    override fun onSuccess(string: String?) {
                        val json = JSONObject(string)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The full response body is mapped with a new default Gson, not the
                            // injected mGson.
                            val fromJson: AppointmentBean = Gson().fromJson(string, AppointmentBean::class.java)
                            view?.loadSuccess(fromJson)
                        } else {
                            view?.loadError()
                        }
                    }

                })
    }

}

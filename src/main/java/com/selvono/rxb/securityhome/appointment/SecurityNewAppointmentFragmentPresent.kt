/*
 * Fetches one page of appointments for the activity: loadData turns its arguments into a form map,
 * posts it to the appointment list endpoint and passes the result to the view. A response counts
 * as success only when its JSON has a status equal to the success code. In that case the whole
 * body is parsed into an AppointmentBean for loadSuccess, and any other status or an API error
 * goes to loadError.
 */
package com.selvono.rxb.securityhome.appointment

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.appointment.bean.AppointmentBean
import com.selvono.rxb.http.Constant

import org.json.JSONObject

class SecurityNewAppointmentFragmentPresent (mApi: RxApi, mGson: Gson): BasePresenter<IViewInterface.ISecurityNewAppointmentFragmentView>(mApi, mGson), IPresenter.SecurityNewAppointmentIPresenter {
    override fun loadData(mpage: Int, mobileId: String, status: String, quryDate: String, appOrsocial: String, teacherName: String?) {
        val map = HashMap<String, String>()
        map["page"] = mpage.toString()
        map["status"] = status
        map["appOrsocial"] = appOrsocial
        map["mobileId"] = mobileId
        map["quryDate"] = quryDate
        // The !! throws if teacherName is null; the activity always passes a String, which stays
        // empty until a search is made.
        map["teacherName"] = teacherName!!

        mApi.post(BaseConstant.MESSAGE_URL + "api/appointment/appointmentList",
                map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.ISecurityNewAppointmentFragmentView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                // The safe call skips the callback when no view is attached.
                view.apply { this?.loadError() }
            }

            override fun onSuccess(string: String) {
                val jsonObject = JSONObject(string)
                if (jsonObject.has("status")
                        && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                    val mResponse = Gson().fromJson<AppointmentBean>(string, AppointmentBean::class.java)
                    view.apply { this?.loadSuccess(mResponse) }
                    return
                } else {
                    view.apply { this?.loadError() }
                }
            }

            // Asks the subscriber to show a loading dialog while this request runs.
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}

/*
 * Presents the appointment log screen. It adds no members, so all of its behaviour comes from
 * BasePresenter with the injected mApi and mGson.
 */
package com.selvono.rxb.home.appointment.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter.AppointmentLogPresentIPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IAppointmentLogView

class AppointmentLogPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IAppointmentLogView>(mApi, mGson), AppointmentLogPresentIPresenter {

}

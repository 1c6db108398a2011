package com.selvono.rxb.home.attendance.parent

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

/**
 * 类描述：外出申请记录
 */
class TeacherOutLogPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.ITeacherOutLogView>(mApi, mGson), IPresenter.AppointmentLogPresentIPresenter

/*
 * Presenter bound to the red envelope home view, adding nothing to BasePresenter beyond its view
 * type and constructor.
 */
package com.selvono.rxb.home.red_envelope.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class RedEnvelopeHomeMVPPresent constructor(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IRedEnvelopeHomeMVPView?>(mApi, mGson){
}

/*
 * Declares a presenter for RedEnvelopeDialogKotlin views that adds no behaviour to BasePresenter.
 */
package com.selvono.rxb.home.red_envelope.parent

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin

class ParentRedEnvelopeHomePresent(mApi: RxApi,mGson:Gson) :BasePresenter<RedEnvelopeDialogKotlin>(mApi,mGson)

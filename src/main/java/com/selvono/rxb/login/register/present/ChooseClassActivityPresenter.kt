/*
 * Presenter for the class-choosing screen, adding nothing to BasePresenter beyond binding its view
 * type.
 */
package com.selvono.rxb.login.register.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class ChooseClassActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IChooseClassActivityView>(mApi, mGson)

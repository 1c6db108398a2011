/*
 * Presenter for the class-choosing view; it adds no members and only passes mApi and mGson to
 * BasePresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class TChooseClassPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.TChooseClassIView>(mApi, mGson) {

}

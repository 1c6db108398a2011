/*
 * Binds an IAllIntegralFragmentView to BasePresenter with the given RxApi and Gson, and adds no
 * requests or handling of its own.
 */
package com.selvono.rxb.mine.integral.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class AllIntegralFragmentPresente(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IAllIntegralFragmentView>(mApi, mGson) {

}

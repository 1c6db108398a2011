/*
 * Home-screen presenter with no methods of its own: it only hands mApi and mGson to BasePresenter
 * and declares the LideShurenHomeActivityIPresenter contract.
 */
package com.selvono.rxb.home.deyuxuexi.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class LideShurenHomeActivityPresent(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.ILideShurenHomeActivityView>(mApi, mGson),IPresenter.LideShurenHomeActivityIPresenter{


}

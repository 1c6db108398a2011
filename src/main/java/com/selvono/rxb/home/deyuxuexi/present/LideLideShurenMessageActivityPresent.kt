/*
 * Declares an empty presenter that binds the shared RxApi and Gson to the
 * ILideShurenMessageActivityView, adding no requests.
 */
package com.selvono.rxb.home.deyuxuexi.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface

class LideLideShurenMessageActivityPresent(mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.ILideShurenMessageActivityView>(mApi, mGson){

}

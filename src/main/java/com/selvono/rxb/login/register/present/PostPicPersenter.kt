/*
 * Declares an injectable presenter for IViewInterface.IPostPicIView that adds no members of its
 * own beyond BasePresenter.
 */
package com.selvono.rxb.login.register.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import javax.inject.Inject

class PostPicPersenter @Inject
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IPostPicIView>(mApi, mGson) {

}

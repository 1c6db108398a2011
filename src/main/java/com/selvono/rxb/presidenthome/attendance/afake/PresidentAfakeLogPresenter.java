/*
 * A presenter typed to IViewInterface.PresidentAfakeLogFragmentIView that adds nothing to
 * BasePresenter; its constructor only passes the RxApi and the Gson up to the superclass.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;
import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;

public class PresidentAfakeLogPresenter extends BasePresenter<IViewInterface.PresidentAfakeLogFragmentIView> {
    public PresidentAfakeLogPresenter(RxApi mApi, Gson mGson) {
        super(mApi, mGson);
    }
}

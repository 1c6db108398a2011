/*
 * Presenter tied to IMyCarouseView that hands its RxApi client and Gson straight to BasePresenter
 * and implements the MyCarouseIPresenter contract.
 */
package com.selvono.rxb.home.attendance.student;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;
import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;
import com.selvono.rxb.base.mvp.IPresenter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;

public class MyCarousePresenter extends BasePresenter<IViewInterface.IMyCarouseView> implements IPresenter.MyCarouseIPresenter {
    public MyCarousePresenter(RxApi mApi, Gson mGson) {
        super(mApi, mGson);
    }

    @Override
    public void loadDetailData(Integer mobileId, String redBagId, String userName, String totalNum, int mPage) {

    }
}

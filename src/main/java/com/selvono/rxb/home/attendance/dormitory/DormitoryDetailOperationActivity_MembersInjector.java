/*
 * Dagger members injector for DormitoryDetailOperationActivity. create wraps a Provider of
 * CommonPresenter. Each injectMembers call gets an instance from that provider and assigns it to
 * the activity's mPresenter field through the static injectMPresenter, which can also be called
 * directly with a presenter already in hand.
 */
package com.selvono.rxb.home.attendance.dormitory;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DormitoryDetailOperationActivity_MembersInjector implements MembersInjector<DormitoryDetailOperationActivity> {
    private final Provider<CommonPresenter> mPresenterProvider;

    public DormitoryDetailOperationActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DormitoryDetailOperationActivity> create(Provider<CommonPresenter> mPresenterProvider) {
        return new DormitoryDetailOperationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DormitoryDetailOperationActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(DormitoryDetailOperationActivity instance, CommonPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

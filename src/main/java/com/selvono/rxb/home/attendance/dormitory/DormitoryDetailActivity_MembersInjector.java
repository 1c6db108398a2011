/*
 * Dagger members injector for DormitoryDetailActivity. create wraps a Provider of
 * ClassContactActivityPresenter. Each injectMembers call gets an instance from that provider and
 * writes it into the activity's mPresenter field through the static injectMPresenter, which can
 * also be called directly with a presenter already in hand.
 */
package com.selvono.rxb.home.attendance.dormitory;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DormitoryDetailActivity_MembersInjector implements MembersInjector<DormitoryDetailActivity> {
    private final Provider<ClassContactActivityPresenter> mPresenterProvider;

    public DormitoryDetailActivity_MembersInjector(Provider<ClassContactActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DormitoryDetailActivity> create(Provider<ClassContactActivityPresenter> mPresenterProvider) {
        return new DormitoryDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DormitoryDetailActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(DormitoryDetailActivity instance, ClassContactActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

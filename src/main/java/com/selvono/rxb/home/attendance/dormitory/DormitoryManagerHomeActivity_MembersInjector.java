/*
 * Dagger members injector for DormitoryManagerHomeActivity. create wraps a Provider of
 * PGradeListFragmentPresenter. Each injectMembers call gets one instance from that provider and
 * assigns it to the activity's mPresenter field through the static injectMPresenter, which callers
 * can also use directly to set a presenter they already hold.
 */
package com.selvono.rxb.home.attendance.dormitory;

import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DormitoryManagerHomeActivity_MembersInjector implements MembersInjector<DormitoryManagerHomeActivity> {
    private final Provider<PGradeListFragmentPresenter> mPresenterProvider;

    public DormitoryManagerHomeActivity_MembersInjector(Provider<PGradeListFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DormitoryManagerHomeActivity> create(Provider<PGradeListFragmentPresenter> mPresenterProvider) {
        return new DormitoryManagerHomeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DormitoryManagerHomeActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(DormitoryManagerHomeActivity instance, PGradeListFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

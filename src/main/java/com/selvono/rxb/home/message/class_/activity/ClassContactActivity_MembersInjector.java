/*
 * Gives a ClassContactActivity its presenter: a CommonPresenter taken from the Provider supplied
 * at construction is written into the activity's mPresent field. Dagger reaches this through the
 * MembersInjector contract, by way of create and then injectMembers.
 */
package com.selvono.rxb.home.message.class_.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassContactActivity_MembersInjector implements MembersInjector<ClassContactActivity> {
    private final Provider<CommonPresenter> mPresentProvider;

    public ClassContactActivity_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassContactActivity> create(Provider<CommonPresenter> mPresentProvider) {
        return new ClassContactActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassContactActivity instance) {
        // A new get() is made on each call, so sharing between activities follows the provider's
        // scope.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Static so a caller that already has a presenter can assign it without an injector.
     */
    public static void injectMPresent(ClassContactActivity instance, CommonPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

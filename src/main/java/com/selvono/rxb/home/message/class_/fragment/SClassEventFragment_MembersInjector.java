/*
 * Injects the xdroidmvp library's CommonPresenter into an SClassEventFragment, where the
 * neighbouring fragment injectors use a screen-specific presenter. The Provider kept from
 * construction yields one presenter per injectMembers call, and injectMPresent assigns it to the
 * fragment's mPresent field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SClassEventFragment_MembersInjector implements MembersInjector<SClassEventFragment> {
    private final Provider<CommonPresenter> mPresentProvider;

    public SClassEventFragment_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<SClassEventFragment> create(
            Provider<CommonPresenter> mPresentProvider) {
        return new SClassEventFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(SClassEventFragment instance) {
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            SClassEventFragment instance, CommonPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

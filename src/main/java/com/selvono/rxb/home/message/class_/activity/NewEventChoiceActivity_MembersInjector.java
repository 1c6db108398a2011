/*
 * Sets the mPresent field of a NewEventChoiceActivity to a CommonPresenter drawn from the Provider
 * stored at construction. Dagger calls injectMembers once per activity instance.
 */
package com.selvono.rxb.home.message.class_.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEventChoiceActivity_MembersInjector implements MembersInjector<NewEventChoiceActivity> {
    private final Provider<CommonPresenter> mPresentProvider;

    public NewEventChoiceActivity_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<NewEventChoiceActivity> create(Provider<CommonPresenter> mPresentProvider) {
        return new NewEventChoiceActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(NewEventChoiceActivity instance) {
        // The provider's get() is evaluated for each call before the field is written.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Plain assignment, with no null check on either argument.
     */
    public static void injectMPresent(NewEventChoiceActivity instance, CommonPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

/*
 * Gives a NewClassRingEventActivity its NewClassRingEventActivityPresenter. The presenter is read
 * from the Provider held since construction and assigned to mPresent. The static create factory
 * and the constructor are interchangeable, and the injection happens only when injectMembers is
 * called.
 */
package com.selvono.rxb.home.message.class_.activity;

import com.selvono.rxb.home.message.class_.presenter.NewClassRingEventActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewClassRingEventActivity_MembersInjector implements MembersInjector<NewClassRingEventActivity> {
    private final Provider<NewClassRingEventActivityPresenter> mPresentProvider;

    public NewClassRingEventActivity_MembersInjector(Provider<NewClassRingEventActivityPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<NewClassRingEventActivity> create(Provider<NewClassRingEventActivityPresenter> mPresentProvider) {
        return new NewClassRingEventActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(NewClassRingEventActivity instance) {
        // A fresh get() per injected instance; whether activities share one presenter depends on
        // the provider's binding.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Callable without an injector, for example when the presenter is already in hand.
     */
    public static void injectMPresent(NewClassRingEventActivity instance, NewClassRingEventActivityPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

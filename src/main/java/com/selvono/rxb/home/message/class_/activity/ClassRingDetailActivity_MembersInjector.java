/*
 * Supplies a ClassRingDetailActivity with its ClassRingDetailActivityPresenter. The presenter is
 * pulled from the Provider fixed at construction and stored in mPresent. create and the public
 * constructor build the same injector; injectMembers does the work for each activity instance.
 */
package com.selvono.rxb.home.message.class_.activity;

import com.selvono.rxb.home.message.class_.presenter.ClassRingDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingDetailActivity_MembersInjector implements MembersInjector<ClassRingDetailActivity> {
    private final Provider<ClassRingDetailActivityPresenter> mPresentProvider;

    public ClassRingDetailActivity_MembersInjector(Provider<ClassRingDetailActivityPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassRingDetailActivity> create(Provider<ClassRingDetailActivityPresenter> mPresentProvider) {
        return new ClassRingDetailActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassRingDetailActivity instance) {
        // One presenter is requested per injected activity, and reuse is left to the provider's
        // scope.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Static, with no dependence on the provider, so the presenter can be set without an injector
     * instance.
     */
    public static void injectMPresent(ClassRingDetailActivity instance, ClassRingDetailActivityPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

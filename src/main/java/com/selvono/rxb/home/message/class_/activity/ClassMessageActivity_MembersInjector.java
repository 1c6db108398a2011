/*
 * Fills a ClassMessageActivity's mPresent with a CommonPresenter. The stored Provider supplies the
 * value each time injectMembers runs, and injectMPresent does the assignment itself.
 */
package com.selvono.rxb.home.message.class_.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassMessageActivity_MembersInjector implements MembersInjector<ClassMessageActivity> {
    private final Provider<CommonPresenter> mPresentProvider;

    public ClassMessageActivity_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassMessageActivity> create(Provider<CommonPresenter> mPresentProvider) {
        return new ClassMessageActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassMessageActivity instance) {
        // A null instance fails inside injectMPresent when the field is written.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Usable on its own when the presenter is obtained some other way, for example in a test.
     */
    public static void injectMPresent(ClassMessageActivity instance, CommonPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

/*
 * Assigns a CommonPresenter from the held Provider to the mPresent field of a ClassRingActivity.
 * It is built by create or the constructor, and Dagger calls injectMembers on each activity.
 */
package com.selvono.rxb.home.message.class_.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingActivity_MembersInjector implements MembersInjector<ClassRingActivity> {
    private final Provider<CommonPresenter> mPresentProvider;

    public ClassRingActivity_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassRingActivity> create(Provider<CommonPresenter> mPresentProvider) {
        return new ClassRingActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassRingActivity instance) {
        // The provider's get runs before the assignment, so any failure there leaves mPresent
        // unchanged.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Overwrites whatever presenter the field held.
     */
    public static void injectMPresent(ClassRingActivity instance, CommonPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

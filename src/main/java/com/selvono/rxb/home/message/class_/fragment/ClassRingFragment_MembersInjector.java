/*
 * Wires a ClassRingFragmentPresenter into a ClassRingFragment through Dagger's MembersInjector.
 * The Provider captured at construction supplies one presenter per injectMembers call, and
 * injectMPresent assigns it to the fragment's mPresent field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassRingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingFragment_MembersInjector implements MembersInjector<ClassRingFragment> {
    private final Provider<ClassRingFragmentPresenter> mPresentProvider;

    public ClassRingFragment_MembersInjector(Provider<ClassRingFragmentPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassRingFragment> create(
            Provider<ClassRingFragmentPresenter> mPresentProvider) {
        return new ClassRingFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassRingFragment instance) {
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            ClassRingFragment instance, ClassRingFragmentPresenter mPresent) {
        // Assigns whatever it receives, null included, with no check on the fragment's state.
        instance.mPresent = mPresent;
    }
}

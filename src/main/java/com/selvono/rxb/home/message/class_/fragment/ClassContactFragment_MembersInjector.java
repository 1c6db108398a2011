/*
 * Supplies a ClassContactFragment with a ClassContactActivityPresenter via Dagger's
 * MembersInjector interface. The Provider held from construction is asked for a presenter on each
 * injectMembers call, and injectMPresent stores it in the fragment's mPresent field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassContactFragment_MembersInjector implements MembersInjector<ClassContactFragment> {
    private final Provider<ClassContactActivityPresenter> mPresentProvider;

    public ClassContactFragment_MembersInjector(Provider<ClassContactActivityPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassContactFragment> create(
            Provider<ClassContactActivityPresenter> mPresentProvider) {
        return new ClassContactFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassContactFragment instance) {
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            ClassContactFragment instance, ClassContactActivityPresenter mPresent) {
        // Static, so a caller that already holds a presenter can assign it without creating an
        // injector.
        instance.mPresent = mPresent;
    }
}

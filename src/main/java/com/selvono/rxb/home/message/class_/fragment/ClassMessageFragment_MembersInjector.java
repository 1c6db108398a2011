/*
 * Fills a ClassMessageFragment's mPresent field with a ClassMessageFragmentPresenter for Dagger.
 * The injector keeps the Provider it was built with, asks it for a presenter each time
 * injectMembers runs, and hands the result to the static injectMPresent, which does the plain
 * field assignment.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassMessageFragment_MembersInjector implements MembersInjector<ClassMessageFragment> {
    private final Provider<ClassMessageFragmentPresenter> mPresentProvider;

    public ClassMessageFragment_MembersInjector(Provider<ClassMessageFragmentPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassMessageFragment> create(
            Provider<ClassMessageFragmentPresenter> mPresentProvider) {
        return new ClassMessageFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassMessageFragment instance) {
        // Each call fetches anew, and whether the same presenter comes back is decided by the
        // provider's binding.
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            ClassMessageFragment instance, ClassMessageFragmentPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

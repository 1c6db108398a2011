/*
 * Injects a ClassMessageFragmentPresenter into the mPresent field of a ClassEventActivity. The
 * presenter comes from the Provider held since construction, and injectMembers writes it through
 * the static helper injectMPresent.
 */
package com.selvono.rxb.home.message.class_.activity;

import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassEventActivity_MembersInjector implements MembersInjector<ClassEventActivity> {
    private final Provider<ClassMessageFragmentPresenter> mPresentProvider;

    public ClassEventActivity_MembersInjector(Provider<ClassMessageFragmentPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassEventActivity> create(Provider<ClassMessageFragmentPresenter> mPresentProvider) {
        return new ClassEventActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassEventActivity instance) {
        // Each injection asks the provider afresh, so whether two activities share one presenter
        // depends on how the provider is bound.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Writes the field directly, which needs mPresent visible from this package.
     */
    public static void injectMPresent(ClassEventActivity instance, ClassMessageFragmentPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

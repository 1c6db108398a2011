/*
 * Injects a ClassMessage1FragmentPresent into a ClassMessage1Fragment for Dagger. create or the
 * constructor stores the Provider, and each injectMembers call fetches a presenter from it and
 * passes it to injectMPresenter, which sets the fragment's mPresenter field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassMessage1FragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassMessage1Fragment_MembersInjector implements MembersInjector<ClassMessage1Fragment> {
    private final Provider<ClassMessage1FragmentPresent> mPresenterProvider;

    public ClassMessage1Fragment_MembersInjector(Provider<ClassMessage1FragmentPresent> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassMessage1Fragment> create(
            Provider<ClassMessage1FragmentPresent> mPresenterProvider) {
        return new ClassMessage1Fragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassMessage1Fragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            ClassMessage1Fragment instance, ClassMessage1FragmentPresent mPresenter) {
        // The target field is mPresenter here, not mPresent, and it must keep that name in the
        // fragment for this assignment to compile.
        instance.mPresenter = mPresenter;
    }
}

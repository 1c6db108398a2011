/*
 * Sets up a ClassRingMessageGoodFragment for Dagger by injecting a
 * ClassRingMessageGoodFragmentPresent. create or the constructor stores the Provider, each
 * injectMembers call fetches one presenter from it, and the static injectMPresenter assigns that
 * to the fragment's mPresenter field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassRingMessageGoodFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingMessageGoodFragment_MembersInjector implements MembersInjector<ClassRingMessageGoodFragment> {
    private final Provider<ClassRingMessageGoodFragmentPresent> mPresenterProvider;

    public ClassRingMessageGoodFragment_MembersInjector(Provider<ClassRingMessageGoodFragmentPresent> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassRingMessageGoodFragment> create(
            Provider<ClassRingMessageGoodFragmentPresent> mPresenterProvider) {
        return new ClassRingMessageGoodFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassRingMessageGoodFragment instance) {
        // This injector writes mPresenter, while most of the fragment injectors in this package
        // write mPresent, and the fragment's own field name decides which.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            ClassRingMessageGoodFragment instance, ClassRingMessageGoodFragmentPresent mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

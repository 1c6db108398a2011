/*
 * Provides a ClassRingMessageFragment with a ClassRingMessagePresent via Dagger. The injector
 * holds the Provider it was created with; injectMembers obtains a presenter from it each time and
 * delegates to the static injectMPresent, which writes it into the fragment's mPresent field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassRingMessagePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingMessageFragment_MembersInjector implements MembersInjector<ClassRingMessageFragment> {
    private final Provider<ClassRingMessagePresent> mPresentProvider;

    public ClassRingMessageFragment_MembersInjector(Provider<ClassRingMessagePresent> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassRingMessageFragment> create(
            Provider<ClassRingMessagePresent> mPresentProvider) {
        return new ClassRingMessageFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassRingMessageFragment instance) {
        // A null instance makes the field write inside injectMPresent throw a
        // NullPointerException.
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            ClassRingMessageFragment instance, ClassRingMessagePresent mPresent) {
        instance.mPresent = mPresent;
    }
}

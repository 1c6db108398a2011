/*
 * Gives a BannedFragment its presenter through Dagger's MembersInjector contract. The constructor
 * or create keeps a Provider, injectMembers pulls one BannedFragmentPresenter from it per call,
 * and the static injectMPresent writes that value into the fragment's mPresent field.
 */
package com.selvono.rxb.home.message.class_.fragment;

import com.selvono.rxb.home.message.class_.presenter.BannedFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannedFragment_MembersInjector implements MembersInjector<BannedFragment> {
    private final Provider<BannedFragmentPresenter> mPresentProvider;

    public BannedFragment_MembersInjector(Provider<BannedFragmentPresenter> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<BannedFragment> create(
            Provider<BannedFragmentPresenter> mPresentProvider) {
        return new BannedFragment_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(BannedFragment instance) {
        // get runs before the assignment, so a provider that throws leaves mPresent as it was.
        injectMPresent(instance, mPresentProvider.get());
    }

    public static void injectMPresent(
            BannedFragment instance, BannedFragmentPresenter mPresent) {
        instance.mPresent = mPresent;
    }
}

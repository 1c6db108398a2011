/*
 * Injects the presenter into a PresidentAfakeLogFragment. injectMembers takes one
 * PresidentAfakeLogPresenter from the provider on each call and assigns it to the fragment's
 * package-visible mPresenter field.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentAfakeLogFragment_MembersInjector
        implements MembersInjector<PresidentAfakeLogFragment> {
    private final Provider<PresidentAfakeLogPresenter> mPresenterProvider;

    public PresidentAfakeLogFragment_MembersInjector(Provider<PresidentAfakeLogPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PresidentAfakeLogFragment> create(Provider<PresidentAfakeLogPresenter> mPresenterProvider) {
        return new PresidentAfakeLogFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PresidentAfakeLogFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static entry point that sets the field directly, without needing an injector instance.
     */
    public static void injectMPresenter(PresidentAfakeLogFragment instance, PresidentAfakeLogPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

/*
 * Sets the presenter field of NewAfakeActivity from a Dagger Provider. injectMembers asks the
 * provider for a value on every call, so whether activities share one presenter depends on the
 * provider's scope. injectMPresente writes the field directly, so the field must stay visible to
 * this package.
 */
package com.selvono.rxb.home.attendance.parent;

import com.selvono.rxb.home.attendance.activity.NewAfakeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAfakeActivity_MembersInjector implements MembersInjector<NewAfakeActivity> {
    private final Provider<NewAfakeActivityPresenter> mPresenteProvider;

    public NewAfakeActivity_MembersInjector(Provider<NewAfakeActivityPresenter> mPresenteProvider) {
        this.mPresenteProvider = mPresenteProvider;
    }

    public static MembersInjector<NewAfakeActivity> create(Provider<NewAfakeActivityPresenter> mPresenteProvider) {
        return new NewAfakeActivity_MembersInjector(mPresenteProvider);
    }

    @Override
    public void injectMembers(NewAfakeActivity instance) {
        injectMPresente(instance, mPresenteProvider.get());
    }

    public static void injectMPresente(NewAfakeActivity instance, NewAfakeActivityPresenter mPresente) {
        instance.mPresente = mPresente;
    }
}

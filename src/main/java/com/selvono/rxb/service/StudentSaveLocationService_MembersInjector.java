/*
 * Dagger MembersInjector that sets the mPresenter field of a StudentSaveLocationService. create
 * wraps a Provider, and each injectMembers call takes a fresh value from that provider and passes
 * it to the static injectMPresenter, which assigns the field directly.
 */
package com.selvono.rxb.service;

import com.selvono.rxb.home.sxpq.student.presenters.StudentSXPQHomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSaveLocationService_MembersInjector implements MembersInjector<StudentSaveLocationService> {
    private final Provider<StudentSXPQHomeActivityPresenter> mPresenterProvider;

    public StudentSaveLocationService_MembersInjector(Provider<StudentSXPQHomeActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudentSaveLocationService> create(Provider<StudentSXPQHomeActivityPresenter> mPresenterProvider) {
        return new StudentSaveLocationService_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudentSaveLocationService instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(StudentSaveLocationService instance, StudentSXPQHomeActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

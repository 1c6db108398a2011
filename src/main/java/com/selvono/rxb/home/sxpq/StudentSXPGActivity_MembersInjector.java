/*
 * Puts a StudentSXPGActivityPresenter from a Provider into StudentSXPGActivity.mPresenter when the
 * activity is injected.
 */
package com.selvono.rxb.home.sxpq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSXPGActivity_MembersInjector implements MembersInjector<StudentSXPGActivity> {
  /**
   * Asked once for each injectMembers call; whether that yields a new presenter depends on the
   * provider's scope.
   */
  private final Provider<StudentSXPGActivityPresenter> mPresenterProvider;

  public StudentSXPGActivity_MembersInjector(
      Provider<StudentSXPGActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentSXPGActivity> create(
      Provider<StudentSXPGActivityPresenter> mPresenterProvider) {
    return new StudentSXPGActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentSXPGActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form for callers that already hold a presenter. It writes the field directly, so
   * mPresenter must not be private.
   */
  public static void injectMPresenter(StudentSXPGActivity instance,
      StudentSXPGActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

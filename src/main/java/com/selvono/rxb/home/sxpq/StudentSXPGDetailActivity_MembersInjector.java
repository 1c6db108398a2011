/*
 * Fills StudentSXPGDetailActivity.mPresenter with a NewStudentSXPGActivityPresenter taken from a
 * Provider whenever the activity is injected.
 */
package com.selvono.rxb.home.sxpq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSXPGDetailActivity_MembersInjector implements MembersInjector<StudentSXPGDetailActivity> {
  /**
   * Read on each injection; the provider's scope decides whether instances are shared or fresh.
   */
  private final Provider<NewStudentSXPGActivityPresenter> mPresenterProvider;

  public StudentSXPGDetailActivity_MembersInjector(
      Provider<NewStudentSXPGActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentSXPGDetailActivity> create(
      Provider<NewStudentSXPGActivityPresenter> mPresenterProvider) {
    return new StudentSXPGDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentSXPGDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field assignment; it requires mPresenter to be visible within this package.
   */
  public static void injectMPresenter(StudentSXPGDetailActivity instance,
      NewStudentSXPGActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

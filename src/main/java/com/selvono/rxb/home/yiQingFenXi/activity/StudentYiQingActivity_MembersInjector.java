/*
 * Dagger field injector for StudentYiQingActivity. The held provider supplies a
 * StudentYiQingActivityPresenter each time injectMembers runs, and injectMPresenter assigns it to
 * mPresenter.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentYiQingActivity_MembersInjector
    implements MembersInjector<StudentYiQingActivity> {
  private final Provider<StudentYiQingActivityPresenter> mPresenterProvider;

  public StudentYiQingActivity_MembersInjector(
      Provider<StudentYiQingActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentYiQingActivity> create(
      Provider<StudentYiQingActivityPresenter> mPresenterProvider) {
    return new StudentYiQingActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Must run before the activity reads mPresenter, since this is where the field gets set.
   */
  @Override
  public void injectMembers(StudentYiQingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentYiQingActivity instance,
      StudentYiQingActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * A Dagger members injector that fills the presenter field of StudentDormitoryDetailActivity. It
 * keeps the Provider given at construction and calls get() on it once per injectMembers call, so
 * each injection receives whatever instance the provider returns. The static injectMPresenter can
 * also assign a presenter directly.
 */
package com.selvono.rxb.home.attendance.dormitory;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDormitoryDetailActivity_MembersInjector implements MembersInjector<StudentDormitoryDetailActivity> {
  private final Provider<ClassContactActivityPresenter> mPresenterProvider;

  public StudentDormitoryDetailActivity_MembersInjector(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentDormitoryDetailActivity> create(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    return new StudentDormitoryDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentDormitoryDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentDormitoryDetailActivity instance,
      ClassContactActivityPresenter mPresenter) {
    // A plain field write, so mPresenter must be accessible from this package rather than private.
    instance.mPresenter = mPresenter;
  }
}

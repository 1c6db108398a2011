/*
 * Puts an AttendanceExceptionClassSearchPresenter into the mPresenter field of an
 * AfakeLogActivity. create and the constructor keep the Provider. On each injectMembers call, that
 * provider is asked for a presenter, which is handed to the static injectMPresenter for a plain
 * field assignment.
 */
package com.selvono.rxb.presidenthome.attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfakeLogActivity_MembersInjector implements MembersInjector<AfakeLogActivity> {
  private final Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider;

  public AfakeLogActivity_MembersInjector(
      Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfakeLogActivity> create(
      Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider) {
    return new AfakeLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfakeLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AfakeLogActivity instance,
      AttendanceExceptionClassSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies an AttendanceExceptionClassSearchActivity with its presenter. The provider given to
 * create or to the constructor is asked for an AttendanceExceptionClassSearchPresenter on each
 * injectMembers call. The static injectMPresenter then writes it to the activity's mPresenter
 * field, and it can also be called directly with a presenter the caller supplies.
 */
package com.selvono.rxb.presidenthome.attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceExceptionClassSearchActivity_MembersInjector implements MembersInjector<AttendanceExceptionClassSearchActivity> {
  private final Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider;

  public AttendanceExceptionClassSearchActivity_MembersInjector(Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceExceptionClassSearchActivity> create(Provider<AttendanceExceptionClassSearchPresenter> mPresenterProvider) {
    return new AttendanceExceptionClassSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceExceptionClassSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AttendanceExceptionClassSearchActivity instance, AttendanceExceptionClassSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

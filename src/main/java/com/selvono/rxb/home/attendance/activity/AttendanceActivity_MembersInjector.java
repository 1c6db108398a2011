/*
 * Injects an AttendanceActivityPresenter into AttendanceActivity. The provider kept by create or
 * the constructor is asked once for each injectMembers call. The value is passed to
 * injectMPresenter, which assigns mPresenter directly, so that field must stay reachable from this
 * package and keep its name.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.home.attendance.presenters.AttendanceActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AttendanceActivity_MembersInjector implements MembersInjector<AttendanceActivity> {
  private final Provider<AttendanceActivityPresenter> mPresenterProvider;

  public AttendanceActivity_MembersInjector(Provider<AttendanceActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceActivity> create(Provider<AttendanceActivityPresenter> mPresenterProvider) {
    return new AttendanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AttendanceActivity instance, AttendanceActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies a CheckDormitoryActivity with its CommonPresenter. create wraps a Provider in a new
 * injector, and injectMembers fetches one presenter from that provider per call and hands it to
 * the static injectMPresenter. That method writes mPresenter directly and can also be called alone
 * with a presenter built elsewhere.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckDormitoryActivity_MembersInjector
    implements MembersInjector<CheckDormitoryActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CheckDormitoryActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckDormitoryActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new CheckDormitoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckDormitoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CheckDormitoryActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

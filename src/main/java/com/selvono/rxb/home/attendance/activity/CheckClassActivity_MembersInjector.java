/*
 * Sets the CommonPresenter field of a CheckClassActivity from a Provider. injectMembers asks the
 * provider for a presenter on each call and passes it to injectMPresenter, which assigns it
 * directly, so the activity's mPresenter field has to stay visible within this package.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckClassActivity_MembersInjector implements MembersInjector<CheckClassActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CheckClassActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckClassActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new CheckClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckClassActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CheckClassActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

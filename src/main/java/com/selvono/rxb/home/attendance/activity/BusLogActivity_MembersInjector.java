/*
 * Supplies BusLogActivity with a CommonPresenter. The provider held from create or the constructor
 * is queried with get on every injectMembers call. The result is written to mPresenter through
 * injectMPresenter, which can also be called directly.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class BusLogActivity_MembersInjector implements MembersInjector<BusLogActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public BusLogActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusLogActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new BusLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BusLogActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

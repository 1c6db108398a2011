/*
 * Injects a CommonPresenter into BusCheckActivity. The provider given to create or the constructor
 * is asked once per injectMembers call, and the result is assigned to mPresenter by
 * injectMPresenter. That field must stay package-visible for the direct assignment.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class BusCheckActivity_MembersInjector implements MembersInjector<BusCheckActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public BusCheckActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusCheckActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new BusCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusCheckActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BusCheckActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

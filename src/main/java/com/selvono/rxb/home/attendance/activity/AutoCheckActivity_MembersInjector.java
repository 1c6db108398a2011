/*
 * Gives AutoCheckActivity a CommonPresenter from a Dagger provider. Each injectMembers call takes
 * one value with get and assigns it to mPresenter through injectMPresenter. That static method can
 * also be called directly with an existing presenter, skipping the provider.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AutoCheckActivity_MembersInjector implements MembersInjector<AutoCheckActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AutoCheckActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoCheckActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new AutoCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoCheckActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AutoCheckActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for TSJiangZhuangActivity. It assigns a CommonPresenter from its
 * provider to the activity's mPresenter field on each injectMembers call.
 */
package com.selvono.rxb.home.evaluation.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TSJiangZhuangActivity_MembersInjector implements MembersInjector<TSJiangZhuangActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public TSJiangZhuangActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TSJiangZhuangActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new TSJiangZhuangActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TSJiangZhuangActivity instance) {
    // One provider lookup per injection; scoping of the binding decides whether the instance is
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write, which requires mPresenter to be non-private in TSJiangZhuangActivity.
   */
  public static void injectMPresenter(TSJiangZhuangActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

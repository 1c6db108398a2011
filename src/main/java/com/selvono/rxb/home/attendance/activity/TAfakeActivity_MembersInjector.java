/*
 * Injects a CommonPresenter into TAfakeActivity's mPresenter field, asking the provider for a
 * value on each injectMembers call. create is a static factory around that provider.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TAfakeActivity_MembersInjector implements MembersInjector<TAfakeActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public TAfakeActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TAfakeActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new TAfakeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TAfakeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the field directly, so mPresenter must be visible to this package.
   */
  public static void injectMPresenter(TAfakeActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

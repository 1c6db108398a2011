/*
 * Injects a CommonPresenter into SchedeuleExLogActivity's mPresenter field, asking the provider
 * once per injectMembers call. create only wraps the provider in a new injector.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedeuleExLogActivity_MembersInjector implements MembersInjector<SchedeuleExLogActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SchedeuleExLogActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchedeuleExLogActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new SchedeuleExLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchedeuleExLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter cannot be private in SchedeuleExLogActivity.
   */
  public static void injectMPresenter(SchedeuleExLogActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

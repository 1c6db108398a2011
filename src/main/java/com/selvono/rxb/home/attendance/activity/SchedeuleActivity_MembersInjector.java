/*
 * Injects a CommonPresenter into SchedeuleActivity's mPresenter field, asking the provider for a
 * value on each injectMembers call. create is a static factory for the same injector.
 */
package com.selvono.rxb.home.attendance.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedeuleActivity_MembersInjector implements MembersInjector<SchedeuleActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SchedeuleActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchedeuleActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new SchedeuleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchedeuleActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must be visible to this package.
   */
  public static void injectMPresenter(SchedeuleActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

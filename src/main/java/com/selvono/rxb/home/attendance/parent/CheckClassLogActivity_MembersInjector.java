/*
 * Gives CheckClassLogActivity its CommonPresenter by taking one instance from the provider and
 * assigning it to the activity's mPresenter field.
 */
package com.selvono.rxb.home.attendance.parent;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckClassLogActivity_MembersInjector implements MembersInjector<CheckClassLogActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CheckClassLogActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckClassLogActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    // Each call builds a new injector around the given provider.
    return new CheckClassLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckClassLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CheckClassLogActivity instance,
      CommonPresenter mPresenter) {
    // This static setter lets a caller that already holds a presenter assign it without going
    // through a provider.
    instance.mPresenter = mPresenter;
  }
}

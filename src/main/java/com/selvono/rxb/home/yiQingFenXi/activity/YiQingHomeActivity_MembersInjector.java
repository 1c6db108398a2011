/*
 * Wires a YiQingHomeActivityPresenter into YiQingHomeActivity.mPresenter for Dagger, fetching it
 * from the held provider on each injectMembers call.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiQingHomeActivity_MembersInjector
    implements MembersInjector<YiQingHomeActivity> {
  /**
   * Final and set once in the constructor, so one injector always draws from the same provider.
   */
  private final Provider<YiQingHomeActivityPresenter> mPresenterProvider;

  public YiQingHomeActivity_MembersInjector(
      Provider<YiQingHomeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YiQingHomeActivity> create(
      Provider<YiQingHomeActivityPresenter> mPresenterProvider) {
    return new YiQingHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YiQingHomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field assignment; any previous value of mPresenter is overwritten.
   */
  public static void injectMPresenter(YiQingHomeActivity instance,
      YiQingHomeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

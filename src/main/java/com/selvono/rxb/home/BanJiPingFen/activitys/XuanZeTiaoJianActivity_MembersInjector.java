/*
 * Dagger MembersInjector that assigns a XuanZeTiaoJianPresenter, taken from its Provider, to
 * XuanZeTiaoJianActivity's mPresent field each time injectMembers runs.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.XuanZeTiaoJianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XuanZeTiaoJianActivity_MembersInjector implements MembersInjector<XuanZeTiaoJianActivity> {
  private final Provider<XuanZeTiaoJianPresenter> mPresentProvider;

  public XuanZeTiaoJianActivity_MembersInjector(
      Provider<XuanZeTiaoJianPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<XuanZeTiaoJianActivity> create(
      Provider<XuanZeTiaoJianPresenter> mPresentProvider) {
    return new XuanZeTiaoJianActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(XuanZeTiaoJianActivity instance) {
    // Each call makes a new get request to the provider, and a repeat injection replaces the
    // presenter already stored.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Direct field assignment with no checks. It overwrites mPresent even when a presenter is
   * already set.
   */
  public static void injectMPresent(XuanZeTiaoJianActivity instance,
      XuanZeTiaoJianPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

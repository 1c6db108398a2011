/*
 * Dagger MembersInjector for BanJiPingFenItemDetailActivity. It asks its Provider for a presenter
 * on each injection and assigns the result to the activity's mPresent field.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenItemDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanJiPingFenItemDetailActivity_MembersInjector implements MembersInjector<BanJiPingFenItemDetailActivity> {
  private final Provider<BanJiPingFenItemDetailPresenter> mPresentProvider;

  public BanJiPingFenItemDetailActivity_MembersInjector(
      Provider<BanJiPingFenItemDetailPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<BanJiPingFenItemDetailActivity> create(
      Provider<BanJiPingFenItemDetailPresenter> mPresentProvider) {
    return new BanJiPingFenItemDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(BanJiPingFenItemDetailActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Static so a caller holding a presenter can set the field directly without a Provider. It
   * assigns whatever it is given, including null, and overwrites any earlier value.
   */
  public static void injectMPresent(BanJiPingFenItemDetailActivity instance,
      BanJiPingFenItemDetailPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

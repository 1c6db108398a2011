/*
 * Dagger MembersInjector for BanJiPingFenSpecialItemDetailActivity. The Provider is stored once in
 * the constructor, and each injectMembers call obtains a presenter from it and writes it into the
 * activity's mPresent field.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenSpecialItemDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanJiPingFenSpecialItemDetailActivity_MembersInjector implements MembersInjector<BanJiPingFenSpecialItemDetailActivity> {
  private final Provider<BanJiPingFenSpecialItemDetailPresenter> mPresentProvider;

  public BanJiPingFenSpecialItemDetailActivity_MembersInjector(
      Provider<BanJiPingFenSpecialItemDetailPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<BanJiPingFenSpecialItemDetailActivity> create(
      Provider<BanJiPingFenSpecialItemDetailPresenter> mPresentProvider) {
    return new BanJiPingFenSpecialItemDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(BanJiPingFenSpecialItemDetailActivity instance) {
    // Injecting the same activity twice calls get twice and replaces mPresent with the second
    // result.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Writes the field directly, so mPresent must be accessible from this package for the assignment
   * to compile.
   */
  public static void injectMPresent(BanJiPingFenSpecialItemDetailActivity instance,
      BanJiPingFenSpecialItemDetailPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger MembersInjector that takes a TBanJiPingFenAtyPresenter from its Provider on each
 * injectMembers call and stores it in TBanJiPingFenActivity's mPresent field.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.TBanJiPingFenAtyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TBanJiPingFenActivity_MembersInjector implements MembersInjector<TBanJiPingFenActivity> {
  private final Provider<TBanJiPingFenAtyPresenter> mPresentProvider;

  public TBanJiPingFenActivity_MembersInjector(
      Provider<TBanJiPingFenAtyPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<TBanJiPingFenActivity> create(
      Provider<TBanJiPingFenAtyPresenter> mPresentProvider) {
    return new TBanJiPingFenActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(TBanJiPingFenActivity instance) {
    // Fetches a presenter once per call, so injecting two activities makes two get calls on the
    // same provider.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Static helper that sets the field directly, bypassing the provider. It does no null check.
   */
  public static void injectMPresent(TBanJiPingFenActivity instance,
      TBanJiPingFenAtyPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger MembersInjector that fills BanJiPingFenDetailActivity's mPresent field with a presenter
 * taken from the Provider passed in at construction.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenDetailAtyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanJiPingFenDetailActivity_MembersInjector implements MembersInjector<BanJiPingFenDetailActivity> {
  private final Provider<BanJiPingFenDetailAtyPresenter> mPresentProvider;

  public BanJiPingFenDetailActivity_MembersInjector(
      Provider<BanJiPingFenDetailAtyPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  /**
   * Static factory that builds a new injector each call, typed as the MembersInjector interface.
   * It keeps no cache.
   */
  public static MembersInjector<BanJiPingFenDetailActivity> create(
      Provider<BanJiPingFenDetailAtyPresenter> mPresentProvider) {
    return new BanJiPingFenDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(BanJiPingFenDetailActivity instance) {
    // Pulls the presenter at injection time rather than at construction, so the provider is not
    // consulted until an activity instance exists.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(BanJiPingFenDetailActivity instance,
      BanJiPingFenDetailAtyPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

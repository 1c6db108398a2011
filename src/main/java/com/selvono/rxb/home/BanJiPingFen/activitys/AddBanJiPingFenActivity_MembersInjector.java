/*
 * Dagger MembersInjector for AddBanJiPingFenActivity. It keeps a Provider of the presenter, and on
 * each injectMembers call it takes one presenter from it and stores it in the activity's mPresent
 * field.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.AddBanJiPingFenActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBanJiPingFenActivity_MembersInjector implements MembersInjector<AddBanJiPingFenActivity> {
  private final Provider<AddBanJiPingFenActivityPresenter> mPresentProvider;

  public AddBanJiPingFenActivity_MembersInjector(
      Provider<AddBanJiPingFenActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<AddBanJiPingFenActivity> create(
      Provider<AddBanJiPingFenActivityPresenter> mPresentProvider) {
    return new AddBanJiPingFenActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(AddBanJiPingFenActivity instance) {
    // get is called on every injection, so whether activities share one presenter depends on the
    // provider's binding, not on this class.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(AddBanJiPingFenActivity instance,
      AddBanJiPingFenActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger MembersInjector that sets NewAddBanJiPingFenActivity's mPresent field from a Provider of
 * its presenter, one get call per injected instance.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddBanJiPingFenActivity_MembersInjector implements MembersInjector<NewAddBanJiPingFenActivity> {
  private final Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider;

  public NewAddBanJiPingFenActivity_MembersInjector(
      Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector. It is equivalent to calling
   * the constructor and adds no behaviour.
   */
  public static MembersInjector<NewAddBanJiPingFenActivity> create(
      Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider) {
    return new NewAddBanJiPingFenActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(NewAddBanJiPingFenActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Assigns the supplied presenter as given. injectMembers routes through here, so this assignment
   * is the only place the field is written by the injector.
   */
  public static void injectMPresent(NewAddBanJiPingFenActivity instance,
      NewAddBanJiPingFenActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Fills the mPresent field of LideShurenHomeActivity from a Dagger Provider. The constructor or
 * create keeps the provider. injectMembers calls get() on it and passes the result to the static
 * injectMPresent, which only assigns instance.mPresent. Whether each get() gives a new presenter
 * or a shared one depends on how the provider is bound.
 */
package com.selvono.rxb.home.deyuxuexi.activity;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LideShurenHomeActivity_MembersInjector implements MembersInjector<LideShurenHomeActivity> {
  private final Provider<LideShurenHomeActivityPresent> mPresentProvider;

  public LideShurenHomeActivity_MembersInjector(
      Provider<LideShurenHomeActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<LideShurenHomeActivity> create(
      Provider<LideShurenHomeActivityPresent> mPresentProvider) {
    return new LideShurenHomeActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(LideShurenHomeActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(LideShurenHomeActivity instance,
      LideShurenHomeActivityPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

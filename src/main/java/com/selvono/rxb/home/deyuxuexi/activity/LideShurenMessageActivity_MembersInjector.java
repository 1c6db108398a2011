/*
 * Fills the mPresent field of LideShurenMessageActivity with a
 * LideLideShurenMessageActivityPresent taken from a Dagger Provider. The provider is stored once,
 * through the constructor or create. Each injectMembers call asks it for a value with get() and
 * hands that value to the static injectMPresent. injectMPresent does nothing but assign the field,
 * so callers holding a presenter can use it directly.
 */
package com.selvono.rxb.home.deyuxuexi.activity;

import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LideShurenMessageActivity_MembersInjector implements MembersInjector<LideShurenMessageActivity> {
  private final Provider<LideLideShurenMessageActivityPresent> mPresentProvider;

  public LideShurenMessageActivity_MembersInjector(
      Provider<LideLideShurenMessageActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<LideShurenMessageActivity> create(
      Provider<LideLideShurenMessageActivityPresent> mPresentProvider) {
    return new LideShurenMessageActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(LideShurenMessageActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(LideShurenMessageActivity instance,
      LideLideShurenMessageActivityPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

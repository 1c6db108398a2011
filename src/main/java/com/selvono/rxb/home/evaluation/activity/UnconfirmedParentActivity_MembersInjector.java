/*
 * Dagger members injector for UnconfirmedParentActivity. It assigns an
 * UnconfirmedParentActivityPresent, taken from the provider, to the mParesent field. That
 * presenter type is not imported, so it resolves from this same package.
 */
package com.selvono.rxb.home.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnconfirmedParentActivity_MembersInjector implements MembersInjector<UnconfirmedParentActivity> {
  private final Provider<UnconfirmedParentActivityPresent> mParesentProvider;

  public UnconfirmedParentActivity_MembersInjector(
      Provider<UnconfirmedParentActivityPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<UnconfirmedParentActivity> create(
      Provider<UnconfirmedParentActivityPresent> mParesentProvider) {
    return new UnconfirmedParentActivity_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(UnconfirmedParentActivity instance) {
    // The provider is queried on every injection, not once at construction.
    injectMParesent(instance, mParesentProvider.get());
  }

  /**
   * Writes the field directly, so mParesent cannot be private in the activity.
   */
  public static void injectMParesent(UnconfirmedParentActivity instance,
      UnconfirmedParentActivityPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

/*
 * Dagger members injector that fills the mPresent field of an AddLeftoverChildren with an
 * AddLeftoverChildrenPresent. injectMembers draws a value from the provider on each call and
 * passes it to the static injectMPresent setter, which other code can also call directly.
 */
package com.selvono.rxb.home.evaluation.leftover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLeftoverChildren_MembersInjector implements MembersInjector<AddLeftoverChildren> {
  private final Provider<AddLeftoverChildrenPresent> mPresentProvider;

  public AddLeftoverChildren_MembersInjector(
      Provider<AddLeftoverChildrenPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<AddLeftoverChildren> create(
      Provider<AddLeftoverChildrenPresent> mPresentProvider) {
    return new AddLeftoverChildren_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(AddLeftoverChildren instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(AddLeftoverChildren instance,
      AddLeftoverChildrenPresent mPresent) {
    // This writes the field directly, so mPresent must be visible from this package and cannot be
    // private.
    instance.mPresent = mPresent;
  }
}

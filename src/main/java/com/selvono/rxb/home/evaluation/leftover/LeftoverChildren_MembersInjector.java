/*
 * Dagger members injector for LeftoverChildren. injectMembers asks the provider for a
 * LeftoverChildrenPresent and writes it into the target's mPersenter field through the static
 * injectMPersenter setter.
 */
package com.selvono.rxb.home.evaluation.leftover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftoverChildren_MembersInjector implements MembersInjector<LeftoverChildren> {
  private final Provider<LeftoverChildrenPresent> mPersenterProvider;

  public LeftoverChildren_MembersInjector(Provider<LeftoverChildrenPresent> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<LeftoverChildren> create(
      Provider<LeftoverChildrenPresent> mPersenterProvider) {
    return new LeftoverChildren_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(LeftoverChildren instance) {
    // A new get() runs on every injection, so any scoping of the presenter is up to the provider.
    injectMPersenter(instance, mPersenterProvider.get());
  }

  public static void injectMPersenter(LeftoverChildren instance,
      LeftoverChildrenPresent mPersenter) {
    // This is a direct field write, so mPersenter cannot be private.
    instance.mPersenter = mPersenter;
  }
}

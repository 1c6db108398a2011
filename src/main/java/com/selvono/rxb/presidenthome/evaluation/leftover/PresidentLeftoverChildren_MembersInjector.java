/*
 * Fills the mPersenter field of a PresidentLeftoverChildren with a presenter taken from the
 * Provider supplied at construction. injectMembers asks the Provider once per call and passes the
 * result to the static injectMPersenter, which only assigns the field, so a null from the Provider
 * is stored as is.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentLeftoverChildren_MembersInjector implements MembersInjector<PresidentLeftoverChildren> {
  private final Provider<PresidentLeftoverChildrenPresent> mPersenterProvider;

  public PresidentLeftoverChildren_MembersInjector(
      Provider<PresidentLeftoverChildrenPresent> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<PresidentLeftoverChildren> create(
      Provider<PresidentLeftoverChildrenPresent> mPersenterProvider) {
    return new PresidentLeftoverChildren_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(PresidentLeftoverChildren instance) {
    injectMPersenter(instance, mPersenterProvider.get());
  }

  public static void injectMPersenter(PresidentLeftoverChildren instance,
      PresidentLeftoverChildrenPresent mPersenter) {
    instance.mPersenter = mPersenter;
  }
}

/*
 * Supplies PresidentAddLeftoverChildren with its presenter from a Provider. Dagger calls
 * injectMembers on an instance it did not construct; that call fetches one presenter and stores it
 * in the instance's mPresent field. The static injectMPresent lets the same assignment run with a
 * presenter that has already been obtained.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentAddLeftoverChildren_MembersInjector implements MembersInjector<PresidentAddLeftoverChildren> {
  private final Provider<PresidentAddLeftoverChildrenPresent> mPresentProvider;

  public PresidentAddLeftoverChildren_MembersInjector(
      Provider<PresidentAddLeftoverChildrenPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<PresidentAddLeftoverChildren> create(
      Provider<PresidentAddLeftoverChildrenPresent> mPresentProvider) {
    return new PresidentAddLeftoverChildren_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(PresidentAddLeftoverChildren instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(PresidentAddLeftoverChildren instance,
      PresidentAddLeftoverChildrenPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

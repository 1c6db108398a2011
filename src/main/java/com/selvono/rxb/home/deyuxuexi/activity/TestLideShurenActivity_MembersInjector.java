/*
 * Sets TestLideShurenActivity's mPresent to a LideShurenActivityPresent drawn from a Dagger
 * Provider. create and the constructor keep the provider. injectMembers calls get() and forwards
 * the value to the static injectMPresent, whose only effect is the field assignment. Any previous
 * value of mPresent is overwritten on every injection.
 */
package com.selvono.rxb.home.deyuxuexi.activity;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLideShurenActivity_MembersInjector implements MembersInjector<TestLideShurenActivity> {
  private final Provider<LideShurenActivityPresent> mPresentProvider;

  public TestLideShurenActivity_MembersInjector(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<TestLideShurenActivity> create(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    return new TestLideShurenActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(TestLideShurenActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(TestLideShurenActivity instance,
      LideShurenActivityPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

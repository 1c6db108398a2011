/*
 * Dagger members injector that assigns an AdviserActivityPresenter, taken from a Provider, to
 * AdviserActivity's mPresent field.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviserActivity_MembersInjector implements MembersInjector<AdviserActivity> {
  private final Provider<AdviserActivityPresenter> mPresentProvider;

  public AdviserActivity_MembersInjector(Provider<AdviserActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<AdviserActivity> create(
      Provider<AdviserActivityPresenter> mPresentProvider) {
    return new AdviserActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(AdviserActivity instance) {
    // One provider lookup per call; the provider's binding decides whether instances are new or
    // shared.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Direct field write, so mPresent must not be private in AdviserActivity.
   */
  public static void injectMPresent(
      AdviserActivity instance, AdviserActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

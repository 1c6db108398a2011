/*
 * Dagger members injector giving AdviserDetailActivity the same presenter type as AdviserActivity,
 * AdviserActivityPresenter, through a Provider.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviserDetailActivity_MembersInjector
    implements MembersInjector<AdviserDetailActivity> {
  private final Provider<AdviserActivityPresenter> mPresentProvider;

  public AdviserDetailActivity_MembersInjector(
      Provider<AdviserActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<AdviserDetailActivity> create(
      Provider<AdviserActivityPresenter> mPresentProvider) {
    return new AdviserDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(AdviserDetailActivity instance) {
    // Calls the provider each time and caches nothing, so any sharing with AdviserActivity comes
    // from the binding, not from here.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Sets mPresent directly, which requires the field to be non-private.
   */
  public static void injectMPresent(
      AdviserDetailActivity instance, AdviserActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

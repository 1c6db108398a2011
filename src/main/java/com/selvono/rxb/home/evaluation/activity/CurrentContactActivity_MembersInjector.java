/*
 * Dagger members injector that supplies CurrentContactActivity with a
 * CurrentContactActivityPresenter taken from a Provider.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.CurrentContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentContactActivity_MembersInjector
    implements MembersInjector<CurrentContactActivity> {
  /**
   * A provider is held rather than a presenter instance, so each injectMembers call asks it
   * afresh.
   */
  private final Provider<CurrentContactActivityPresenter> mPresentProvider;

  public CurrentContactActivity_MembersInjector(
      Provider<CurrentContactActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<CurrentContactActivity> create(
      Provider<CurrentContactActivityPresenter> mPresentProvider) {
    return new CurrentContactActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(CurrentContactActivity instance) {
    // Calling this again on the same activity replaces mPresent with whatever the provider returns
    // next.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Direct write, so mPresent cannot be private.
   */
  public static void injectMPresent(
      CurrentContactActivity instance, CurrentContactActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

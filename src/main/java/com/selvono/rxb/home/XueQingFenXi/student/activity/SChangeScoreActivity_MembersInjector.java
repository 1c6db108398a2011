/*
 * Wires an SChangeScoreActivityPresenter into an SChangeScoreActivity: injectMembers obtains it
 * from the provider given at construction and stores it via injectMPresent into the mPresent
 * field.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SChangeScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SChangeScoreActivity_MembersInjector implements MembersInjector<SChangeScoreActivity> {
  private final Provider<SChangeScoreActivityPresenter> mPresentProvider;

  public SChangeScoreActivity_MembersInjector(
      Provider<SChangeScoreActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<SChangeScoreActivity> create(
      Provider<SChangeScoreActivityPresenter> mPresentProvider) {
    return new SChangeScoreActivity_MembersInjector(mPresentProvider);
  }

  /**
   * One provider lookup per call; the provider's binding decides whether activities share a
   * presenter.
   */
  @Override
  public void injectMembers(SChangeScoreActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Overwrites any existing value without checking it.
   */
  public static void injectMPresent(SChangeScoreActivity instance,
      SChangeScoreActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

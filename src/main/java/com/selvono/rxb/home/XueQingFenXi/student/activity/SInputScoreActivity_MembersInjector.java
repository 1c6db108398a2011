/*
 * Supplies an SInputScoreActivity with an SInputScoreActivityPresenter: injectMembers reads the
 * provider captured by the constructor and hands the value to injectMPresent for the field write.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SInputScoreActivity_MembersInjector implements MembersInjector<SInputScoreActivity> {
  private final Provider<SInputScoreActivityPresenter> mPresentProvider;

  public SInputScoreActivity_MembersInjector(
      Provider<SInputScoreActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<SInputScoreActivity> create(
      Provider<SInputScoreActivityPresenter> mPresentProvider) {
    return new SInputScoreActivity_MembersInjector(mPresentProvider);
  }

  /**
   * Each call does a fresh provider lookup, so calling it again replaces the current presenter.
   */
  @Override
  public void injectMembers(SInputScoreActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * The target field is mPresent, not mPresenter; this name has to match the activity's field.
   */
  public static void injectMPresent(SInputScoreActivity instance,
      SInputScoreActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

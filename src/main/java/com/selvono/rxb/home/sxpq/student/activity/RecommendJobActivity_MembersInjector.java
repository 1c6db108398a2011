/*
 * Dagger members injector for RecommendJobActivity. A stored Provider of
 * RecommendJobActivityPresenter is read in injectMembers, and injectMPresenter writes the
 * presenter it returns into the activity's mPresenter field.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.RecommendJobActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendJobActivity_MembersInjector implements MembersInjector<RecommendJobActivity> {
  private final Provider<RecommendJobActivityPresenter> mPresenterProvider;

  public RecommendJobActivity_MembersInjector(
      Provider<RecommendJobActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendJobActivity> create(
      Provider<RecommendJobActivityPresenter> mPresenterProvider) {
    return new RecommendJobActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendJobActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null presenter passed here leaves mPresenter null.
   */
  public static void injectMPresenter(RecommendJobActivity instance,
      RecommendJobActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

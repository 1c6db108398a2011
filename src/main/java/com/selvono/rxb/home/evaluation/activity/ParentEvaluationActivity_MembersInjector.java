/*
 * Dagger members injector that assigns a CommonPresenter from its Provider to
 * ParentEvaluationActivity's mPresenter.
 */
package com.selvono.rxb.home.evaluation.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentEvaluationActivity_MembersInjector
    implements MembersInjector<ParentEvaluationActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public ParentEvaluationActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParentEvaluationActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new ParentEvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParentEvaluationActivity instance) {
    // One provider lookup per call; no caching happens here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the field directly, so mPresenter must be non-private in the activity.
   */
  public static void injectMPresenter(
      ParentEvaluationActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

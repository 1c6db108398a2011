/*
 * Dagger members injector that gives EvaluationRecordActivity the xdroidmvp library's
 * CommonPresenter via a Provider.
 */
package com.selvono.rxb.home.evaluation.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationRecordActivity_MembersInjector
    implements MembersInjector<EvaluationRecordActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public EvaluationRecordActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationRecordActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new EvaluationRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationRecordActivity instance) {
    // Each call reads the provider once; the binding decides whether the presenter is new or
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes mPresenter directly, so that field must not be private.
   */
  public static void injectMPresenter(
      EvaluationRecordActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger injector for PresidentEvaluationActivity. injectMembers pulls a CommonPresenter from the
 * provider and assigns it to the activity's mPresenter field. The static injectMPresenter performs
 * that assignment for callers that already hold a presenter.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentEvaluationActivity_MembersInjector implements MembersInjector<PresidentEvaluationActivity> {
  /**
   * Supplies the presenter; whether it is shared or new on each get depends on its binding.
   */
  private final Provider<CommonPresenter> mPresenterProvider;

  public PresidentEvaluationActivity_MembersInjector(
      Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresidentEvaluationActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new PresidentEvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresidentEvaluationActivity instance) {
    // Runs once per injection and fetches a fresh value from the provider each time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PresidentEvaluationActivity instance,
      CommonPresenter mPresenter) {
    // Direct field write, which requires mPresenter to be visible from this package.
    instance.mPresenter = mPresenter;
  }
}

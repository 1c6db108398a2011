/*
 * Dagger injector for PresidentTEvaluationActivity. It holds a provider of
 * TEvaluationActivityPresenter, and on each injectMembers call it fetches one and stores it in the
 * activity's mPresent field. The static create and injectMPresent methods let other generated code
 * build the injector or set the field directly.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TEvaluationActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentTEvaluationActivity_MembersInjector implements MembersInjector<PresidentTEvaluationActivity> {
  /**
   * The presenter type comes from another package, so the binding for this provider must be
   * visible to the component that builds this injector.
   */
  private final Provider<TEvaluationActivityPresenter> mPresentProvider;

  public PresidentTEvaluationActivity_MembersInjector(
      Provider<TEvaluationActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<PresidentTEvaluationActivity> create(
      Provider<TEvaluationActivityPresenter> mPresentProvider) {
    return new PresidentTEvaluationActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(PresidentTEvaluationActivity instance) {
    // Reads the provider at injection time rather than at construction, so a late-bound presenter
    // is still picked up.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(PresidentTEvaluationActivity instance,
      TEvaluationActivityPresenter mPresent) {
    // Overwrites any value mPresent already had.
    instance.mPresent = mPresent;
  }
}

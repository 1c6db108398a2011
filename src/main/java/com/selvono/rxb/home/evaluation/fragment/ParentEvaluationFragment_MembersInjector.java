/*
 * Dagger members injector for ParentEvaluationFragment. Its mPresent field is filled with a
 * TEvaluationActivityPresenter taken from the provider on every injectMembers call.
 */
package com.selvono.rxb.home.evaluation.fragment;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TEvaluationActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentEvaluationFragment_MembersInjector implements MembersInjector<ParentEvaluationFragment> {
  /**
   * The provider's type fixes the presenter class this fragment receives, here one from the
   * teacher presenter package.
   */
  private final Provider<TEvaluationActivityPresenter> mPresentProvider;

  public ParentEvaluationFragment_MembersInjector(
      Provider<TEvaluationActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<ParentEvaluationFragment> create(
      Provider<TEvaluationActivityPresenter> mPresentProvider) {
    return new ParentEvaluationFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(ParentEvaluationFragment instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Lets a caller that already holds a presenter assign it without using the provider.
   */
  public static void injectMPresent(ParentEvaluationFragment instance,
      TEvaluationActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger members injector that fills AddEvaluationActivity's presenter field from a Provider.
 */
package com.selvono.rxb.home.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEvaluationActivity_MembersInjector
    implements MembersInjector<AddEvaluationActivity> {
  private final Provider<AddEvaluationActivityPresenter> mPresentProvider;

  public AddEvaluationActivity_MembersInjector(
      Provider<AddEvaluationActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<AddEvaluationActivity> create(
      Provider<AddEvaluationActivityPresenter> mPresentProvider) {
    return new AddEvaluationActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(AddEvaluationActivity instance) {
    // Asks the provider for a presenter on each call; whether that is a fresh or shared instance
    // depends on the provider's binding.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Writes the field directly, so mPresent must not be private in AddEvaluationActivity.
   */
  public static void injectMPresent(
      AddEvaluationActivity instance, AddEvaluationActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

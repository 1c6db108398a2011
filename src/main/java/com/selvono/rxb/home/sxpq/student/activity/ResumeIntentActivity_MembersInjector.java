/*
 * Supplies ResumeIntentActivity's mPresenter for Dagger with a ResumePresonIntentPresenter.
 * injectMembers takes one from the stored Provider, and injectMPresenter writes it into the field.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonIntentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeIntentActivity_MembersInjector implements MembersInjector<ResumeIntentActivity> {
  private final Provider<ResumePresonIntentPresenter> mPresenterProvider;

  public ResumeIntentActivity_MembersInjector(
      Provider<ResumePresonIntentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeIntentActivity> create(
      Provider<ResumePresonIntentPresenter> mPresenterProvider) {
    return new ResumeIntentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeIntentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The parameter type ResumePresonIntentPresenter must be assignable to the activity's mPresenter
   * field, which this writes without checks.
   */
  public static void injectMPresenter(ResumeIntentActivity instance,
      ResumePresonIntentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

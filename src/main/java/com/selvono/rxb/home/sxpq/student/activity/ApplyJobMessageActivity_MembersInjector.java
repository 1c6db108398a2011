/*
 * Dagger members injector that supplies ApplyJobMessageActivity with its presenter. The stored
 * Provider is asked for an ApplyJobMessageActivityPresenter each time injectMembers runs, and
 * injectMPresenter writes the result into mPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ApplyJobMessageActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyJobMessageActivity_MembersInjector implements MembersInjector<ApplyJobMessageActivity> {
  private final Provider<ApplyJobMessageActivityPresenter> mPresenterProvider;

  public ApplyJobMessageActivity_MembersInjector(
      Provider<ApplyJobMessageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyJobMessageActivity> create(
      Provider<ApplyJobMessageActivityPresenter> mPresenterProvider) {
    return new ApplyJobMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyJobMessageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It overwrites mPresenter with
   * whatever is passed, null included.
   */
  public static void injectMPresenter(ApplyJobMessageActivity instance,
      ApplyJobMessageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

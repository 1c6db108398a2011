/*
 * Supplies TStudentSignMessageActivity.mPresenter from a Provider of
 * TStudentSignMessageActivityPresenter when the activity is injected.
 */
package com.selvono.rxb.home.sxpq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TStudentSignMessageActivity_MembersInjector implements MembersInjector<TStudentSignMessageActivity> {
  /**
   * Consulted once per injection; instance reuse depends on the provider's scope.
   */
  private final Provider<TStudentSignMessageActivityPresenter> mPresenterProvider;

  public TStudentSignMessageActivity_MembersInjector(
      Provider<TStudentSignMessageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TStudentSignMessageActivity> create(
      Provider<TStudentSignMessageActivityPresenter> mPresenterProvider) {
    return new TStudentSignMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TStudentSignMessageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly for callers already holding a presenter; mPresenter must not be
   * private.
   */
  public static void injectMPresenter(TStudentSignMessageActivity instance,
      TStudentSignMessageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for UnconfirmedParentDetailActivity. It sets mPresent to an
 * UnconfirmedParentDetailActivityPresenter obtained from the provider. That presenter type has no
 * import and therefore lives in this same package.
 */
package com.selvono.rxb.home.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnconfirmedParentDetailActivity_MembersInjector implements MembersInjector<UnconfirmedParentDetailActivity> {
  private final Provider<UnconfirmedParentDetailActivityPresenter> mPresentProvider;

  public UnconfirmedParentDetailActivity_MembersInjector(
      Provider<UnconfirmedParentDetailActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<UnconfirmedParentDetailActivity> create(
      Provider<UnconfirmedParentDetailActivityPresenter> mPresentProvider) {
    return new UnconfirmedParentDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(UnconfirmedParentDetailActivity instance) {
    // A fresh provider call per injection; sharing of the presenter depends on how the binding is
    // scoped.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Plain field assignment, which requires mPresent to be accessible from this package.
   */
  public static void injectMPresent(UnconfirmedParentDetailActivity instance,
      UnconfirmedParentDetailActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

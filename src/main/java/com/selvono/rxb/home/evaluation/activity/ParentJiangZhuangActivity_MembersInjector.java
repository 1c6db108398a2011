/*
 * Dagger members injector that sets ParentJiangZhuangActivity's mPresent from a Provider of
 * ParentJiangZhuangActivityPresenter.
 */
package com.selvono.rxb.home.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentJiangZhuangActivity_MembersInjector
    implements MembersInjector<ParentJiangZhuangActivity> {
  private final Provider<ParentJiangZhuangActivityPresenter> mPresentProvider;

  public ParentJiangZhuangActivity_MembersInjector(
      Provider<ParentJiangZhuangActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<ParentJiangZhuangActivity> create(
      Provider<ParentJiangZhuangActivityPresenter> mPresentProvider) {
    return new ParentJiangZhuangActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(ParentJiangZhuangActivity instance) {
    // The presenter comes from the provider at each call, so repeated injection may swap in a
    // different instance unless the binding is scoped.
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Direct assignment, so mPresent must not be private.
   */
  public static void injectMPresent(
      ParentJiangZhuangActivity instance, ParentJiangZhuangActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger members injector for YuJingDetailKotlin. It sets the target's mPresenter to a
 * YuJingDetailKotlinPresenter supplied by the provider at injection time.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.YuJingDetailKotlinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuJingDetailKotlin_MembersInjector implements MembersInjector<YuJingDetailKotlin> {
  private final Provider<YuJingDetailKotlinPresenter> mPresenterProvider;

  public YuJingDetailKotlin_MembersInjector(
      Provider<YuJingDetailKotlinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuJingDetailKotlin> create(
      Provider<YuJingDetailKotlinPresenter> mPresenterProvider) {
    return new YuJingDetailKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YuJingDetailKotlin instance) {
    // get() runs on each injection rather than being cached here; the binding's scope determines
    // reuse.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment means mPresenter must be visible as a field to Java code in this package.
   */
  public static void injectMPresenter(YuJingDetailKotlin instance,
      YuJingDetailKotlinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

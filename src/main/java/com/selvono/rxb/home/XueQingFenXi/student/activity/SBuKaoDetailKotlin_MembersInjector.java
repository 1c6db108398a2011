/*
 * Gives an SBuKaoDetailKotlin its SBuKaoDetailActivityPresenter: the constructor or create keeps a
 * provider, and injectMembers fetches from it and forwards the result to injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SBuKaoDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SBuKaoDetailKotlin_MembersInjector implements MembersInjector<SBuKaoDetailKotlin> {
  /**
   * Final, so an injector is bound to one provider for its whole lifetime.
   */
  private final Provider<SBuKaoDetailActivityPresenter> mPresenterProvider;

  public SBuKaoDetailKotlin_MembersInjector(
      Provider<SBuKaoDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SBuKaoDetailKotlin> create(
      Provider<SBuKaoDetailActivityPresenter> mPresenterProvider) {
    return new SBuKaoDetailKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SBuKaoDetailKotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes instance.mPresenter directly; the target must expose that field to this package, not
   * only through accessors.
   */
  public static void injectMPresenter(SBuKaoDetailKotlin instance,
      SBuKaoDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

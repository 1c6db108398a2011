/*
 * Provides an SScoreActivity with its SScoreActivityPresenter: injectMembers pulls one from the
 * provider held since construction, then injectMPresenter writes it into mPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SScoreActivity_MembersInjector implements MembersInjector<SScoreActivity> {
  private final Provider<SScoreActivityPresenter> mPresenterProvider;

  public SScoreActivity_MembersInjector(Provider<SScoreActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SScoreActivity> create(
      Provider<SScoreActivityPresenter> mPresenterProvider) {
    return new SScoreActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is consulted at injection time, not when the injector is created.
   */
  @Override
  public void injectMembers(SScoreActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes without checks, replacing any earlier presenter.
   */
  public static void injectMPresenter(SScoreActivity instance,
      SScoreActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

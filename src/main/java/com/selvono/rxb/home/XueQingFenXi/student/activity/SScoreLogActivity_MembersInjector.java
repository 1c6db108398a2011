/*
 * Injects an SScoreLogActivityPresenter into an SScoreLogActivity: the provider handed to create
 * or the constructor is queried in injectMembers and the result is assigned by injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SScoreLogActivity_MembersInjector implements MembersInjector<SScoreLogActivity> {
  private final Provider<SScoreLogActivityPresenter> mPresenterProvider;

  public SScoreLogActivity_MembersInjector(
      Provider<SScoreLogActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SScoreLogActivity> create(
      Provider<SScoreLogActivityPresenter> mPresenterProvider) {
    return new SScoreLogActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * An exception thrown by the provider's get propagates out before the field is touched.
   */
  @Override
  public void injectMembers(SScoreLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write; mPresenter must stay accessible from this package.
   */
  public static void injectMPresenter(SScoreLogActivity instance,
      SScoreLogActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

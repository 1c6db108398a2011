/*
 * Dagger injector for ChooseReportPersonalActivity that fills its mPresenter field with a
 * SurverReportPresenter. injectMembers calls the Provider's get once per injection and passes the
 * result to injectMPresenter, which does the plain field assignment. The static create is the way
 * to build the injector.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseReportPersonalActivity_MembersInjector implements MembersInjector<ChooseReportPersonalActivity> {
  private final Provider<SurverReportPresenter> mPresenterProvider;

  public ChooseReportPersonalActivity_MembersInjector(
      Provider<SurverReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseReportPersonalActivity> create(
      Provider<SurverReportPresenter> mPresenterProvider) {
    return new ChooseReportPersonalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseReportPersonalActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChooseReportPersonalActivity instance, SurverReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

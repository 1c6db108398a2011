/*
 * Sets the mPresenter field of SurverReportActivity to a SurverReportPresenter for Dagger.
 * injectMembers takes one presenter from the Provider on each call and assigns it through the
 * static injectMPresenter. The static create builds the injector, and injectMPresenter also works
 * without a Provider.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurverReportActivity_MembersInjector implements MembersInjector<SurverReportActivity> {
  private final Provider<SurverReportPresenter> mPresenterProvider;

  public SurverReportActivity_MembersInjector(Provider<SurverReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SurverReportActivity> create(
      Provider<SurverReportPresenter> mPresenterProvider) {
    return new SurverReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SurverReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SurverReportActivity instance, SurverReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

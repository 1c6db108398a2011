/*
 * A Dagger members injector for NewPersonalReportActivity. injectMembers gets a
 * NewPersonalReportActivityPresenter from the Provider on each call and stores it in the
 * activity's mPresenter field through the static injectMPresenter. The static create builds the
 * injector, and injectMPresenter can set the field directly.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPersonalReportActivity_MembersInjector implements MembersInjector<NewPersonalReportActivity> {
  private final Provider<NewPersonalReportActivityPresenter> mPresenterProvider;

  public NewPersonalReportActivity_MembersInjector(
      Provider<NewPersonalReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPersonalReportActivity> create(
      Provider<NewPersonalReportActivityPresenter> mPresenterProvider) {
    return new NewPersonalReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPersonalReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewPersonalReportActivity instance, NewPersonalReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * A Dagger members injector that sets the mPresenter field of AddReportItemActivity. injectMembers
 * asks the Provider for a presenter on each call and hands it to the static injectMPresenter. The
 * static create and injectMPresenter methods can also be called directly to build the injector or
 * to set the field.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReportItemActivity_MembersInjector implements MembersInjector<AddReportItemActivity> {
  private final Provider<AddReportItemActivityPresenter> mPresenterProvider;

  public AddReportItemActivity_MembersInjector(
      Provider<AddReportItemActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddReportItemActivity> create(
      Provider<AddReportItemActivityPresenter> mPresenterProvider) {
    return new AddReportItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddReportItemActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AddReportItemActivity instance, AddReportItemActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

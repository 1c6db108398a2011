/*
 * Dagger injector for UpdateReportItemActivity, whose presenter type is
 * AddReportItemActivityPresenter imported from the parent yiQingFenXi package. Otherwise it keeps
 * the usual shape: a provider held from construction, one get per injectMembers call, and a direct
 * write to mPresenter.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateReportItemActivity_MembersInjector
    implements MembersInjector<UpdateReportItemActivity> {
  private final Provider<AddReportItemActivityPresenter> mPresenterProvider;

  public UpdateReportItemActivity_MembersInjector(
      Provider<AddReportItemActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateReportItemActivity> create(
      Provider<AddReportItemActivityPresenter> mPresenterProvider) {
    return new UpdateReportItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateReportItemActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Typed to AddReportItemActivityPresenter, so the activity's mPresenter field must accept that
   * type.
   */
  public static void injectMPresenter(UpdateReportItemActivity instance,
      AddReportItemActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

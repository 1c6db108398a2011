/*
 * Dagger injector that sets YiQingReportListActivity's mPresenter. The stored provider yields a
 * YiQingReportListActivityPresenter per injectMembers call, which injectMPresenter writes onto the
 * activity.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiQingReportListActivity_MembersInjector
    implements MembersInjector<YiQingReportListActivity> {
  private final Provider<YiQingReportListActivityPresenter> mPresenterProvider;

  public YiQingReportListActivity_MembersInjector(
      Provider<YiQingReportListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<YiQingReportListActivity> create(
      Provider<YiQingReportListActivityPresenter> mPresenterProvider) {
    return new YiQingReportListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YiQingReportListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(YiQingReportListActivity instance,
      YiQingReportListActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for SSXReportDetailActivity that sets its mPresenter field from a stored
 * Provider. The presenter type is SNewSXReportActivityPresenter, the same one the
 * SNewSXReportActivity injector supplies.
 */
package com.selvono.rxb.home.sxpq.student;

import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSXReportDetailActivity_MembersInjector implements MembersInjector<SSXReportDetailActivity> {
  private final Provider<SNewSXReportActivityPresenter> mPresenterProvider;

  public SSXReportDetailActivity_MembersInjector(
      Provider<SNewSXReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SSXReportDetailActivity> create(
      Provider<SNewSXReportActivityPresenter> mPresenterProvider) {
    return new SSXReportDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SSXReportDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field assignment from the same package, so the activity's mPresenter needs package or
   * wider visibility and keeps whatever value was last injected.
   */
  public static void injectMPresenter(SSXReportDetailActivity instance,
      SNewSXReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for SNewSXReportActivity. It keeps one Provider of the presenter, and
 * injectMembers pulls an instance from it and passes it to injectMPresenter, which assigns the
 * activity's mPresenter field.
 */
package com.selvono.rxb.home.sxpq.student;

import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SNewSXReportActivity_MembersInjector implements MembersInjector<SNewSXReportActivity> {
  private final Provider<SNewSXReportActivityPresenter> mPresenterProvider;

  public SNewSXReportActivity_MembersInjector(
      Provider<SNewSXReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SNewSXReportActivity> create(
      Provider<SNewSXReportActivityPresenter> mPresenterProvider) {
    return new SNewSXReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SNewSXReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field straight from this package, so mPresenter in the activity cannot be private.
   * Callers may also use it to set a presenter by hand.
   */
  public static void injectMPresenter(SNewSXReportActivity instance,
      SNewSXReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger injector for TeacherReportActivity that sets its mPresenter field to a
 * YuJingActivityPresent. Each injectMembers call gets a presenter from the stored Provider and
 * assigns it through the static injectMPresenter. The static create builds the injector, and
 * injectMPresenter can be called directly to set the field.
 */
package com.selvono.rxb.home.yiQingFenXi;

import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherReportActivity_MembersInjector implements MembersInjector<TeacherReportActivity> {
  private final Provider<YuJingActivityPresent> mPresenterProvider;

  public TeacherReportActivity_MembersInjector(
      Provider<YuJingActivityPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherReportActivity> create(
      Provider<YuJingActivityPresent> mPresenterProvider) {
    return new TeacherReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      TeacherReportActivity instance, YuJingActivityPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

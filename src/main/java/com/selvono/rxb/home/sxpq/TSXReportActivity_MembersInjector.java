/*
 * Injects TSXReportActivity with an SSXReportActivityPresenter, a presenter type from the student
 * presenters package, by reading it from a Provider.
 */
package com.selvono.rxb.home.sxpq;

import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TSXReportActivity_MembersInjector implements MembersInjector<TSXReportActivity> {
  /**
   * get() is called on each injection; sharing of instances follows the provider's scope.
   */
  private final Provider<SSXReportActivityPresenter> mPresenterProvider;

  public TSXReportActivity_MembersInjector(
      Provider<SSXReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TSXReportActivity> create(
      Provider<SSXReportActivityPresenter> mPresenterProvider) {
    return new TSXReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TSXReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field write; mPresenter must not be private for this to compile.
   */
  public static void injectMPresenter(TSXReportActivity instance,
      SSXReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

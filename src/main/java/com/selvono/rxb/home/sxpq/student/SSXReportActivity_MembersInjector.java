/*
 * Fills SSXReportActivity's mPresenter for Dagger. The constructor or create() stores the
 * Provider, and each injectMembers call takes one presenter from it via get() and writes it
 * through injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student;

import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSXReportActivity_MembersInjector implements MembersInjector<SSXReportActivity> {
  private final Provider<SSXReportActivityPresenter> mPresenterProvider;

  public SSXReportActivity_MembersInjector(
      Provider<SSXReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SSXReportActivity> create(
      Provider<SSXReportActivityPresenter> mPresenterProvider) {
    return new SSXReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SSXReportActivity instance) {
    // get() runs on every injection, so whether repeated injections share a presenter is up to the
    // Provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SSXReportActivity instance,
      SSXReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

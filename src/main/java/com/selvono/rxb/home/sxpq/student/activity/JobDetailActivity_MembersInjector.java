/*
 * Dagger members injector for JobDetailActivity that assigns its mPresenter field. injectMembers
 * takes a JobDetailActivityPresenter from the stored Provider and delegates the write to
 * injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.JobDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailActivity_MembersInjector implements MembersInjector<JobDetailActivity> {
  private final Provider<JobDetailActivityPresenter> mPresenterProvider;

  public JobDetailActivity_MembersInjector(
      Provider<JobDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobDetailActivity> create(
      Provider<JobDetailActivityPresenter> mPresenterProvider) {
    return new JobDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to set a presenter without a Provider. It is a plain field write with no
   * checks.
   */
  public static void injectMPresenter(JobDetailActivity instance,
      JobDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for JobApplyDetailActivity. It stores a Provider of
 * JobApplyDetailActivityPresenter, and injectMembers obtains one presenter from it and hands it to
 * injectMPresenter, which assigns the activity's mPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.JobApplyDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobApplyDetailActivity_MembersInjector implements MembersInjector<JobApplyDetailActivity> {
  private final Provider<JobApplyDetailActivityPresenter> mPresenterProvider;

  public JobApplyDetailActivity_MembersInjector(
      Provider<JobApplyDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobApplyDetailActivity> create(
      Provider<JobApplyDetailActivityPresenter> mPresenterProvider) {
    return new JobApplyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobApplyDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment from this package means mPresenter must not be private. Renaming or hiding
   * that field in the activity stops this class from compiling.
   */
  public static void injectMPresenter(JobApplyDetailActivity instance,
      JobApplyDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

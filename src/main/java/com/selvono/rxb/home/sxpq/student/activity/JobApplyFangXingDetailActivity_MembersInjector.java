/*
 * Supplies JobApplyFangXingDetailActivity with its JobApplyFangXingDetailActivityPresenter for
 * Dagger. The injector keeps only a Provider, and each injectMembers call fetches a presenter and
 * writes it into mPresenter through injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.JobApplyFangXingDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobApplyFangXingDetailActivity_MembersInjector implements MembersInjector<JobApplyFangXingDetailActivity> {
  private final Provider<JobApplyFangXingDetailActivityPresenter> mPresenterProvider;

  public JobApplyFangXingDetailActivity_MembersInjector(
      Provider<JobApplyFangXingDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<JobApplyFangXingDetailActivity> create(
      Provider<JobApplyFangXingDetailActivityPresenter> mPresenterProvider) {
    return new JobApplyFangXingDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobApplyFangXingDetailActivity instance) {
    // Calls get() on every injection. The Provider decides whether different activity instances
    // receive the same presenter or new ones.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(JobApplyFangXingDetailActivity instance,
      JobApplyFangXingDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

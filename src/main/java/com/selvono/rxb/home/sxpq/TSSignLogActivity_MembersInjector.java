/*
 * Sets TSSignLogActivity.mPresenter to a StudentSignDetailActivityPresenter supplied by a
 * Provider, so this activity shares that presenter type from the teacher package.
 */
package com.selvono.rxb.home.sxpq;

import com.selvono.rxb.home.sxpq.teacher.StudentSignDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TSSignLogActivity_MembersInjector implements MembersInjector<TSSignLogActivity> {
  /**
   * Queried on each injectMembers call; any caching depends on how the provider is scoped.
   */
  private final Provider<StudentSignDetailActivityPresenter> mPresenterProvider;

  public TSSignLogActivity_MembersInjector(
      Provider<StudentSignDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TSSignLogActivity> create(
      Provider<StudentSignDetailActivityPresenter> mPresenterProvider) {
    return new TSSignLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TSSignLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field without going through the provider, for callers that already hold an
   * instance.
   */
  public static void injectMPresenter(TSSignLogActivity instance,
      StudentSignDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

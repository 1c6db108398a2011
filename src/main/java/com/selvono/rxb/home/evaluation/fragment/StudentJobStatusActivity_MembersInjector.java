/*
 * Fills StudentJobStatusActivity's mPresenter field with a StudentJobStatusActivityPresenter from
 * a Dagger Provider. create wraps the provider, and injectMembers gets an instance and passes it
 * to injectMPresenter.
 */
package com.selvono.rxb.home.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentJobStatusActivity_MembersInjector implements MembersInjector<StudentJobStatusActivity> {
  private final Provider<StudentJobStatusActivityPresenter> mPresenterProvider;

  public StudentJobStatusActivity_MembersInjector(
      Provider<StudentJobStatusActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentJobStatusActivity> create(
      Provider<StudentJobStatusActivityPresenter> mPresenterProvider) {
    return new StudentJobStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentJobStatusActivity instance) {
    // get() is called on each injection, so whether instances are shared depends on how the
    // provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentJobStatusActivity instance,
      StudentJobStatusActivityPresenter mPresenter) {
    // Direct assignment, so the mPresenter field must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}

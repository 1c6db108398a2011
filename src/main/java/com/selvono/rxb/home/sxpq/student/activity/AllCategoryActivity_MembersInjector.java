/*
 * Injects AllCategoryActivity's presenter for Dagger. create() wraps a Provider in a new injector,
 * and injectMembers fetches an AllCategoryActivityPresenter from it and assigns the activity's
 * mPresenter through injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.AllCategoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCategoryActivity_MembersInjector implements MembersInjector<AllCategoryActivity> {
  private final Provider<AllCategoryActivityPresenter> mPresenterProvider;

  public AllCategoryActivity_MembersInjector(
      Provider<AllCategoryActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor. It holds only the Provider, so no presenter is built
   * until injectMembers runs.
   */
  public static MembersInjector<AllCategoryActivity> create(
      Provider<AllCategoryActivityPresenter> mPresenterProvider) {
    return new AllCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCategoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AllCategoryActivity instance,
      AllCategoryActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

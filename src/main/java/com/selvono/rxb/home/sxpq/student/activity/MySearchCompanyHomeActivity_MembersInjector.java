/*
 * Provides MySearchCompanyHomeActivity with its MySearchCompanyHomeActivityPresenter for Dagger.
 * The constructor stores a Provider, and injectMembers fetches a presenter from it and assigns the
 * activity's mPresenter through the static injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyHomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySearchCompanyHomeActivity_MembersInjector implements MembersInjector<MySearchCompanyHomeActivity> {
  private final Provider<MySearchCompanyHomeActivityPresenter> mPresenterProvider;

  public MySearchCompanyHomeActivity_MembersInjector(
      Provider<MySearchCompanyHomeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySearchCompanyHomeActivity> create(
      Provider<MySearchCompanyHomeActivityPresenter> mPresenterProvider) {
    return new MySearchCompanyHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySearchCompanyHomeActivity instance) {
    // No presenter is requested until this point. get() is called once per injection, and the
    // Provider, not this class, decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MySearchCompanyHomeActivity instance,
      MySearchCompanyHomeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

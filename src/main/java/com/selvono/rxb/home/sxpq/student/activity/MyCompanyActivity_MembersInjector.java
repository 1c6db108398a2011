/*
 * Fills MyCompanyActivity's mPresenter for Dagger. create() or the constructor keeps a Provider of
 * MyCompanyActivityPresenter, and injectMembers gets one presenter from it and assigns it through
 * injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.MyCompanyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCompanyActivity_MembersInjector implements MembersInjector<MyCompanyActivity> {
  private final Provider<MyCompanyActivityPresenter> mPresenterProvider;

  public MyCompanyActivity_MembersInjector(
      Provider<MyCompanyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCompanyActivity> create(
      Provider<MyCompanyActivityPresenter> mPresenterProvider) {
    return new MyCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCompanyActivity instance) {
    // If injectMembers runs again on the same activity, the field is replaced by whatever the
    // Provider returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyCompanyActivity instance,
      MyCompanyActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the mPresenter field of ChooseChareTypeActivity for Dagger. Each injectMembers call takes
 * one presenter from the stored Provider and assigns it through the static injectMPresenter. The
 * static create builds the injector, and injectMPresenter can also set the field directly without
 * a Provider.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseChareTypeActivity_MembersInjector implements MembersInjector<ChooseChareTypeActivity> {
  private final Provider<ChooseChareTypeActivityPresenter> mPresenterProvider;

  public ChooseChareTypeActivity_MembersInjector(
      Provider<ChooseChareTypeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseChareTypeActivity> create(
      Provider<ChooseChareTypeActivityPresenter> mPresenterProvider) {
    return new ChooseChareTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseChareTypeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChooseChareTypeActivity instance, ChooseChareTypeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

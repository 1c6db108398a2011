/*
 * Dagger injector for DropReoprtItemActivity that sets its mPresenter field to a
 * YiQingMainActivityPresenter. injectMembers gets one presenter from the Provider on each call and
 * assigns it through the static injectMPresenter. The static create builds the injector, and
 * injectMPresenter can be called on its own to set the field.
 */
package com.selvono.rxb.home.yiQingFenXi;

import com.selvono.rxb.home.yiQingFenXi.activity.YiQingMainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropReoprtItemActivity_MembersInjector implements MembersInjector<DropReoprtItemActivity> {
  private final Provider<YiQingMainActivityPresenter> mPresenterProvider;

  public DropReoprtItemActivity_MembersInjector(
      Provider<YiQingMainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DropReoprtItemActivity> create(
      Provider<YiQingMainActivityPresenter> mPresenterProvider) {
    return new DropReoprtItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DropReoprtItemActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DropReoprtItemActivity instance, YiQingMainActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

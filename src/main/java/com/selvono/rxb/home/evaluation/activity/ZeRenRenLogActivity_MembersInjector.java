/*
 * Puts a ZeRenRenLogActivityPresenter into a ZeRenRenLogActivity's mPresenter field. The
 * constructor or create keeps the provider. Each injectMembers call asks the provider for a
 * presenter and passes it to injectMPresenter, which assigns the field directly.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.ZeRenRenLogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZeRenRenLogActivity_MembersInjector implements MembersInjector<ZeRenRenLogActivity> {
  private final Provider<ZeRenRenLogActivityPresenter> mPresenterProvider;

  public ZeRenRenLogActivity_MembersInjector(
      Provider<ZeRenRenLogActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZeRenRenLogActivity> create(
      Provider<ZeRenRenLogActivityPresenter> mPresenterProvider) {
    return new ZeRenRenLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZeRenRenLogActivity instance) {
    // get() is called once for each injection, so whether two activities share a presenter depends
    // only on what the provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ZeRenRenLogActivity instance,
      ZeRenRenLogActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * A Dagger members injector for HandActivity whose only job is to set the activity's mPresenter
 * field. injectMembers calls get on the stored provider each time it runs. The static
 * injectMPresenter lets a caller assign a presenter it already holds.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.presidenthome.handin.HandInActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandActivity_MembersInjector implements MembersInjector<HandActivity> {
  private final Provider<HandInActivityPresenter> mPresenterProvider;

  public HandActivity_MembersInjector(Provider<HandInActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandActivity> create(
      Provider<HandInActivityPresenter> mPresenterProvider) {
    return new HandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HandActivity instance, HandInActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects a HandInActivity with a presenter from the Provider it was built with. It reuses the
 * static setter of HandActivity_MembersInjector rather than assigning a field in this class.
 */
package com.selvono.rxb.presidenthome.handin;

import com.selvono.rxb.home.attendance.activity.HandActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandInActivity_MembersInjector implements MembersInjector<HandInActivity> {
  private final Provider<HandInActivityPresenter> mPresenterProvider;

  public HandInActivity_MembersInjector(Provider<HandInActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandInActivity> create(
      Provider<HandInActivityPresenter> mPresenterProvider) {
    return new HandInActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandInActivity instance) {
    // The Provider is asked once for each injection, and its value is handed straight to that
    // setter.
    HandActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger member injector for PresidentOutLog. It sets the mPresenter field from a Provider of
 * PresidentOutLogPresenter, the same presenter type that is injected into
 * PresidentAfakeToFragment.
 */
package com.selvono.rxb.presidenthome.attendance.outlog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentOutLog_MembersInjector implements MembersInjector<PresidentOutLog> {
  private final Provider<PresidentOutLogPresenter> mPresenterProvider;

  public PresidentOutLog_MembersInjector(Provider<PresidentOutLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresidentOutLog> create(
      Provider<PresidentOutLogPresenter> mPresenterProvider) {
    return new PresidentOutLog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresidentOutLog instance) {
    // Provider.get is called again on each injectMembers call; whether the instance is shared
    // depends on how the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that sets the field directly with a presenter the caller already holds.
   */
  public static void injectMPresenter(PresidentOutLog instance,
      PresidentOutLogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

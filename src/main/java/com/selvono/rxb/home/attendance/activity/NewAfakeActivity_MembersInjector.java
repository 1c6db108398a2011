/*
 * Puts a NewAfakeActivityPresenter into an activity's mPresente field. injectMembers asks the held
 * provider for a value on every call and passes it to the static setter, which can also be called
 * directly with a presenter already in hand.
 */
package com.selvono.rxb.home.attendance.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAfakeActivity_MembersInjector implements MembersInjector<NewAfakeActivity> {
  private final Provider<NewAfakeActivityPresenter> mPresenteProvider;

  public NewAfakeActivity_MembersInjector(Provider<NewAfakeActivityPresenter> mPresenteProvider) {
    this.mPresenteProvider = mPresenteProvider;
  }

  public static MembersInjector<NewAfakeActivity> create(
      Provider<NewAfakeActivityPresenter> mPresenteProvider) {
    return new NewAfakeActivity_MembersInjector(mPresenteProvider);
  }

  @Override
  public void injectMembers(NewAfakeActivity instance) {
    injectMPresente(instance, mPresenteProvider.get());
  }

  /**
   * Assigns the field directly, so mPresente must be visible within this package.
   */
  public static void injectMPresente(NewAfakeActivity instance,
      NewAfakeActivityPresenter mPresente) {
    instance.mPresente = mPresente;
  }
}

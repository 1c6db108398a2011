/*
 * Supplies a NewAfakeDetail with its NewAfakeDetailktPresenter. injectMembers draws one value from
 * the provider per call and hands it to the static injectMPresenter. That method writes the field
 * directly and can also be called on its own with an existing presenter.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.home.attendance.parent.NewAfakeDetailktPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAfakeDetail_MembersInjector implements MembersInjector<NewAfakeDetail> {
  private final Provider<NewAfakeDetailktPresenter> mPresenterProvider;

  public NewAfakeDetail_MembersInjector(Provider<NewAfakeDetailktPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewAfakeDetail> create(
      Provider<NewAfakeDetailktPresenter> mPresenterProvider) {
    return new NewAfakeDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewAfakeDetail instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment requires mPresenter to be reachable from this package.
   */
  public static void injectMPresenter(NewAfakeDetail instance,
      NewAfakeDetailktPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

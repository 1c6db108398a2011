/*
 * Dagger members injector for PMyClassActivity: each injectMembers call asks the stored Provider
 * for a PMyClassFragmentPresenter and writes it into the activity's mPresenter field.
 */
package com.selvono.rxb.home.my_class.persiden_class;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMyClassActivity_MembersInjector implements MembersInjector<PMyClassActivity> {
  private final Provider<PMyClassFragmentPresenter> mPresenterProvider;

  public PMyClassActivity_MembersInjector(Provider<PMyClassFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PMyClassActivity> create(
      Provider<PMyClassFragmentPresenter> mPresenterProvider) {
    return new PMyClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PMyClassActivity instance) {
    // The static injectMPresenter can also be used on its own to set a presenter directly.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PMyClassActivity instance,
      PMyClassFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

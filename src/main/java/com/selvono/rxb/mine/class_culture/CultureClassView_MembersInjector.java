/*
 * Sets a CultureClassView's mPresenter to a CultureClassViewIPresenter obtained from the held
 * Provider. injectMembers fetches once per call, and the provider controls whether that instance
 * is shared. The static create and injectMPresenter let callers make the injector or assign a
 * presenter directly.
 */
package com.selvono.rxb.mine.class_culture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CultureClassView_MembersInjector implements MembersInjector<CultureClassView> {
  private final Provider<CultureClassViewIPresenter> mPresenterProvider;

  public CultureClassView_MembersInjector(
      Provider<CultureClassViewIPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CultureClassView> create(
      Provider<CultureClassViewIPresenter> mPresenterProvider) {
    return new CultureClassView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CultureClassView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CultureClassView instance,
      CultureClassViewIPresenter mPresenter) {
    // Direct field access, so mPresenter cannot be private in CultureClassView.
    instance.mPresenter = mPresenter;
  }
}

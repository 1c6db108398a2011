/*
 * Injects an AllFunctionsActivityPresenter into AllFunctionsActivity's mPresenter field, taking a
 * value from the provider on each injectMembers call. The static injectMPresenter assigns the
 * field directly, so it can also be used with a presenter obtained elsewhere. Because it is
 * assigned from another class, the field must not be private.
 */
package com.selvono.rxb.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFunctionsActivity_MembersInjector implements MembersInjector<AllFunctionsActivity> {
  private final Provider<AllFunctionsActivityPresenter> mPresenterProvider;

  public AllFunctionsActivity_MembersInjector(
      Provider<AllFunctionsActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllFunctionsActivity> create(
      Provider<AllFunctionsActivityPresenter> mPresenterProvider) {
    return new AllFunctionsActivity_MembersInjector(mPresenterProvider);}


  @Override
  public void injectMembers(AllFunctionsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AllFunctionsActivity instance,
      AllFunctionsActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

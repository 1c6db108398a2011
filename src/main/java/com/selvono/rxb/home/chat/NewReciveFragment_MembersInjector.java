/*
 * Dagger members injector that sets NewReciveFragment's mPresenter to a
 * NewMessageFragmentPresenter, the same presenter type NewMessageFragment's injector supplies;
 * injectMembers takes one from the provider and delegates to injectMPresenter.
 */
package com.selvono.rxb.home.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewReciveFragment_MembersInjector
    implements MembersInjector<NewReciveFragment> {
  private final Provider<NewMessageFragmentPresenter> mPresenterProvider;

  public NewReciveFragment_MembersInjector(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewReciveFragment> create(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    return new NewReciveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewReciveFragment instance) {
    // get is called before the assignment, so if the provider throws, the field is left untouched.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewReciveFragment instance, NewMessageFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

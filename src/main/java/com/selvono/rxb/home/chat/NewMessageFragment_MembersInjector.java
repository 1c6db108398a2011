/*
 * Dagger members injector that gives NewMessageFragment its NewMessageFragmentPresenter:
 * injectMembers pulls one instance from the stored provider and assigns it to the fragment's
 * mPresenter via injectMPresenter.
 */
package com.selvono.rxb.home.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageFragment_MembersInjector
    implements MembersInjector<NewMessageFragment> {
  private final Provider<NewMessageFragmentPresenter> mPresenterProvider;

  public NewMessageFragment_MembersInjector(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMessageFragment> create(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    return new NewMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMessageFragment instance) {
    // Runs once per injection; the field is overwritten if injectMembers is called again on the
    // same fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewMessageFragment instance, NewMessageFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

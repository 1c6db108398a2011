/*
 * Hands NewMailActivity its NewMailActivityPresenter via Dagger's MembersInjector. The Provider
 * stored by create or the constructor yields one presenter on each injectMembers call, and the
 * static injectMPresenter sets the activity's mPresenter field.
 */
package com.selvono.rxb.home.message.mailbox;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMailActivity_MembersInjector implements MembersInjector<NewMailActivity> {
  private final Provider<NewMailActivityPresenter> mPresenterProvider;

  public NewMailActivity_MembersInjector(Provider<NewMailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMailActivity> create(
      Provider<NewMailActivityPresenter> mPresenterProvider) {
    return new NewMailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewMailActivity instance, NewMailActivityPresenter mPresenter) {
    // This is a plain field write from another class, so the activity's mPresenter must not be
    // private.
    instance.mPresenter = mPresenter;
  }
}

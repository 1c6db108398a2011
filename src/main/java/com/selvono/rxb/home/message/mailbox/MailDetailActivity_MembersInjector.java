/*
 * Gives MailDetailActivity its MailDetailActivityPresenter through Dagger's MembersInjector. The
 * Provider kept from construction supplies one presenter per injectMembers call, and the static
 * injectMParenter writes it into the activity's mParenter field.
 */
package com.selvono.rxb.home.message.mailbox;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailDetailActivity_MembersInjector implements MembersInjector<MailDetailActivity> {
  private final Provider<MailDetailActivityPresenter> mParenterProvider;

  public MailDetailActivity_MembersInjector(Provider<MailDetailActivityPresenter> mParenterProvider) {
    this.mParenterProvider = mParenterProvider;
  }

  public static MembersInjector<MailDetailActivity> create(
      Provider<MailDetailActivityPresenter> mParenterProvider) {
    return new MailDetailActivity_MembersInjector(mParenterProvider);
  }

  @Override
  public void injectMembers(MailDetailActivity instance) {
    injectMParenter(instance, mParenterProvider.get());
  }

  public static void injectMParenter(
      MailDetailActivity instance, MailDetailActivityPresenter mParenter) {
    // The field keeps the spelling mParenter, so renaming it in the activity requires the same
    // change here.
    instance.mParenter = mParenter;
  }
}

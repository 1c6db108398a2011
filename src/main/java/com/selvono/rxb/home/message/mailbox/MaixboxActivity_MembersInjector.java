/*
 * Injects a MaixboxActivityPresenter into MaixboxActivity for Dagger. The injector stores its
 * Provider, asks it for one presenter on every injectMembers call and passes it to the static
 * injectMParenter, which assigns the activity's mParenter field.
 */
package com.selvono.rxb.home.message.mailbox;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaixboxActivity_MembersInjector implements MembersInjector<MaixboxActivity> {
  private final Provider<MaixboxActivityPresenter> mParenterProvider;

  public MaixboxActivity_MembersInjector(Provider<MaixboxActivityPresenter> mParenterProvider) {
    this.mParenterProvider = mParenterProvider;
  }

  public static MembersInjector<MaixboxActivity> create(
      Provider<MaixboxActivityPresenter> mParenterProvider) {
    return new MaixboxActivity_MembersInjector(mParenterProvider);
  }

  @Override
  public void injectMembers(MaixboxActivity instance) {
    // A provider that throws leaves mParenter unchanged.
    injectMParenter(instance, mParenterProvider.get());
  }

  public static void injectMParenter(MaixboxActivity instance, MaixboxActivityPresenter mParenter) {
    instance.mParenter = mParenter;
  }
}

/*
 * Sets the mParent field of a MasterSendMessageActivity to a MasterSendMessageActivityPresent
 * drawn from the Provider. create and the constructor only store the Provider, and nothing is
 * fetched until injectMembers runs. injectMembers hands the value to the static injectMParent,
 * which makes the assignment.
 */
package com.selvono.rxb.presidenthome.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterSendMessageActivity_MembersInjector implements MembersInjector<MasterSendMessageActivity> {
  private final Provider<MasterSendMessageActivityPresent> mParentProvider;

  public MasterSendMessageActivity_MembersInjector(
      Provider<MasterSendMessageActivityPresent> mParentProvider) {
    this.mParentProvider = mParentProvider;
  }

  public static MembersInjector<MasterSendMessageActivity> create(
      Provider<MasterSendMessageActivityPresent> mParentProvider) {
    return new MasterSendMessageActivity_MembersInjector(mParentProvider);
  }

  @Override
  public void injectMembers(MasterSendMessageActivity instance) {
    injectMParent(instance, mParentProvider.get());
  }

  public static void injectMParent(MasterSendMessageActivity instance,
      MasterSendMessageActivityPresent mParent) {
    instance.mParent = mParent;
  }
}

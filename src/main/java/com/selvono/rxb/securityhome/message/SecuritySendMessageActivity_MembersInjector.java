/*
 * Assigns the activity's mParent field from a Provider, taking a fresh value on each injectMembers
 * call and routing it through the static injectMParent.
 */
package com.selvono.rxb.securityhome.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritySendMessageActivity_MembersInjector implements MembersInjector<SecuritySendMessageActivity> {
  private final Provider<SecuritySendMessageActivityPresent> mParentProvider;

  public SecuritySendMessageActivity_MembersInjector(Provider<SecuritySendMessageActivityPresent> mParentProvider) {
    this.mParentProvider = mParentProvider;
  }

  public static MembersInjector<SecuritySendMessageActivity> create(Provider<SecuritySendMessageActivityPresent> mParentProvider) {
    return new SecuritySendMessageActivity_MembersInjector(mParentProvider);
  }

  @Override
  public void injectMembers(SecuritySendMessageActivity instance) {
    injectMParent(instance, mParentProvider.get());
  }

  public static void injectMParent(SecuritySendMessageActivity instance,
      SecuritySendMessageActivityPresent mParent) {
    // Direct field write, so it replaces whatever mParent held before and needs mParent visible
    // from this package.
    instance.mParent = mParent;
  }
}

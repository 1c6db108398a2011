/*
 * Dagger members injector that fills the mnParent field of a PresidentSendRedEnvelopeKotlin with a
 * PresidentSendRedEnvelopePresent from the provider given at construction. injectMembers asks that
 * provider for a value on each call and passes it to the static injectMnParent setter, which a
 * component can also call directly.
 */
package com.selvono.rxb.presidenthome.redbag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentSendRedEnvelopeKotlin_MembersInjector implements MembersInjector<PresidentSendRedEnvelopeKotlin> {
  private final Provider<PresidentSendRedEnvelopePresent> mnParentProvider;

  public PresidentSendRedEnvelopeKotlin_MembersInjector(
      Provider<PresidentSendRedEnvelopePresent> mnParentProvider) {
    this.mnParentProvider = mnParentProvider;
  }

  public static MembersInjector<PresidentSendRedEnvelopeKotlin> create(
      Provider<PresidentSendRedEnvelopePresent> mnParentProvider) {
    return new PresidentSendRedEnvelopeKotlin_MembersInjector(mnParentProvider);
  }

  @Override
  public void injectMembers(PresidentSendRedEnvelopeKotlin instance) {
    injectMnParent(instance, mnParentProvider.get());
  }

  public static void injectMnParent(PresidentSendRedEnvelopeKotlin instance,
      PresidentSendRedEnvelopePresent mnParent) {
    instance.mnParent = mnParent;
  }
}

/*
 * Dagger members injector for StudentSendRedEnvelopeKotlin. injectMembers takes a
 * StudentSendRedEnvelopePresent from the provider given at construction and passes it to the
 * static setter, which assigns the mnParent field.
 */
package com.selvono.rxb.home.red_envelope.student;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSendRedEnvelopeKotlin_MembersInjector implements MembersInjector<StudentSendRedEnvelopeKotlin> {
  private final Provider<StudentSendRedEnvelopePresent> mnParentProvider;

  public StudentSendRedEnvelopeKotlin_MembersInjector(
      Provider<StudentSendRedEnvelopePresent> mnParentProvider) {
    this.mnParentProvider = mnParentProvider;
  }

  public static MembersInjector<StudentSendRedEnvelopeKotlin> create(
      Provider<StudentSendRedEnvelopePresent> mnParentProvider) {
    return new StudentSendRedEnvelopeKotlin_MembersInjector(mnParentProvider);
  }

  @Override
  public void injectMembers(StudentSendRedEnvelopeKotlin instance) {
    // The provider is queried on every injection; its binding decides whether a new or shared
    // presenter comes back.
    injectMnParent(instance, mnParentProvider.get());
  }

  public static void injectMnParent(
      StudentSendRedEnvelopeKotlin instance,
      StudentSendRedEnvelopePresent mnParent) {
    // Writes the field directly, so mnParent must be accessible from this package.
    instance.mnParent = mnParent;
  }
}

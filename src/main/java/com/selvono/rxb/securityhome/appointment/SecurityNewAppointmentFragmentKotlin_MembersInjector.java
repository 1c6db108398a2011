/*
 * Fills the fragment's mParesent field: create wraps a Provider, and each injectMembers call takes
 * one value from it and passes it to the static injectMParesent.
 */
package com.selvono.rxb.securityhome.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityNewAppointmentFragmentKotlin_MembersInjector implements MembersInjector<SecurityNewAppointmentFragmentKotlin> {
  private final Provider<SecurityNewAppointmentFragmentPresent> mParesentProvider;

  public SecurityNewAppointmentFragmentKotlin_MembersInjector(Provider<SecurityNewAppointmentFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<SecurityNewAppointmentFragmentKotlin> create(Provider<SecurityNewAppointmentFragmentPresent> mParesentProvider) {
    return new SecurityNewAppointmentFragmentKotlin_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(SecurityNewAppointmentFragmentKotlin instance) {
    injectMParesent(instance, mParesentProvider.get());
  }

  /**
   * Overwrites the field with the given value; it can be used on its own when a presenter is
   * already at hand.
   */
  public static void injectMParesent(SecurityNewAppointmentFragmentKotlin instance,
      SecurityNewAppointmentFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

/*
 * Puts a NewAppointmentFragmentPresent into the mParesent field of a NewAppointmentFragmentKotlin.
 * The provider handed to create or the constructor is asked once per injectMembers call. The value
 * goes through injectMParesent, which assigns the field directly and can be called alone when a
 * presenter is already at hand.
 */
package com.selvono.rxb.home.appointment;

import com.selvono.rxb.home.appointment.present.NewAppointmentFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class NewAppointmentFragmentKotlin_MembersInjector implements MembersInjector<NewAppointmentFragmentKotlin> {
  private final Provider<NewAppointmentFragmentPresent> mParesentProvider;

  public NewAppointmentFragmentKotlin_MembersInjector(Provider<NewAppointmentFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<NewAppointmentFragmentKotlin> create(Provider<NewAppointmentFragmentPresent> mParesentProvider) {
    return new NewAppointmentFragmentKotlin_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(NewAppointmentFragmentKotlin instance) {
    injectMParesent(instance, mParesentProvider.get());
  }

  public static void injectMParesent(NewAppointmentFragmentKotlin instance, NewAppointmentFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

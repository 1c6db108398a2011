/*
 * Injects a NewAppointmentFragmentPresent into the mParesent field of an
 * AppointmentlogPageFragment. The provider given to create or the constructor is held, and each
 * injectMembers call fetches one value from it with get and passes it to injectMParesent. That
 * method assigns the field directly, so the field's name and package visibility must stay matched.
 */
package com.selvono.rxb.home.appointment;

import com.selvono.rxb.home.appointment.present.NewAppointmentFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AppointmentlogPageFragment_MembersInjector implements MembersInjector<AppointmentlogPageFragment> {
  private final Provider<NewAppointmentFragmentPresent> mParesentProvider;

  public AppointmentlogPageFragment_MembersInjector(Provider<NewAppointmentFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<AppointmentlogPageFragment> create(Provider<NewAppointmentFragmentPresent> mParesentProvider) {
    return new AppointmentlogPageFragment_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(AppointmentlogPageFragment instance) {
    injectMParesent(instance, mParesentProvider.get());
  }

  public static void injectMParesent(AppointmentlogPageFragment instance, NewAppointmentFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

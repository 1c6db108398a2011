/*
 * Sets the presenter field of an AddAppointmentKotlin screen from a Dagger provider. The
 * constructor or create keeps the provider. Each injectMembers call asks it for an instance with
 * get and hands that to injectMPresenter, which writes the field directly, so the field must stay
 * visible to this package.
 */
package com.selvono.rxb.home.appointment;

import com.selvono.rxb.home.appointment.present.AddAppointmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AddAppointmentKotlin_MembersInjector implements MembersInjector<AddAppointmentKotlin> {
  private final Provider<AddAppointmentPresent> mPresenterProvider;

  public AddAppointmentKotlin_MembersInjector(Provider<AddAppointmentPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAppointmentKotlin> create(Provider<AddAppointmentPresent> mPresenterProvider) {
    return new AddAppointmentKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddAppointmentKotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddAppointmentKotlin instance, AddAppointmentPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

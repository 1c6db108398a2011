/*
 * Supplies an AppointmentLogKotlin screen with its AppointmentLogPresent. The provider passed to
 * create or the constructor is queried once per injectMembers call. The result goes to
 * injectMPresenter, which assigns the field directly and can also be called on its own with an
 * instance already in hand, skipping the provider.
 */
package com.selvono.rxb.home.appointment;

import com.selvono.rxb.home.appointment.present.AppointmentLogPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AppointmentLogKotlin_MembersInjector implements MembersInjector<AppointmentLogKotlin> {
  private final Provider<AppointmentLogPresent> mPresenterProvider;

  public AppointmentLogKotlin_MembersInjector(Provider<AppointmentLogPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointmentLogKotlin> create(Provider<AppointmentLogPresent> mPresenterProvider) {
    return new AppointmentLogKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentLogKotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppointmentLogKotlin instance, AppointmentLogPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

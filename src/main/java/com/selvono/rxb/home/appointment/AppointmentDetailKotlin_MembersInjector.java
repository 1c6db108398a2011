/*
 * Fills the mPresenter field of an AppointmentDetailKotlin screen with an AppointmentDetailPresent
 * from a Dagger provider. create and the constructor only store the provider. Each injectMembers
 * call then takes one instance with get and assigns it through injectMPresenter, which writes the
 * field directly and so needs it reachable from this package.
 */
package com.selvono.rxb.home.appointment;

import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class AppointmentDetailKotlin_MembersInjector implements MembersInjector<AppointmentDetailKotlin> {
  private final Provider<AppointmentDetailPresent> mPresenterProvider;

  public AppointmentDetailKotlin_MembersInjector(Provider<AppointmentDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointmentDetailKotlin> create(Provider<AppointmentDetailPresent> mPresenterProvider) {
    return new AppointmentDetailKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailKotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppointmentDetailKotlin instance, AppointmentDetailPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the detail screen's mPresenter field from a Provider. injectMembers asks the provider for a
 * value on each call and hands it to the static injectMPresenter, which can also be called
 * directly with a presenter already built.
 */
package com.selvono.rxb.securityhome.appointment;

import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityAppointmentDetailKotlin_MembersInjector implements MembersInjector<SecurityAppointmentDetailKotlin> {
    private final Provider<AppointmentDetailPresent> mPresenterProvider;

    public SecurityAppointmentDetailKotlin_MembersInjector(Provider<AppointmentDetailPresent> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecurityAppointmentDetailKotlin> create(
            Provider<AppointmentDetailPresent> mPresenterProvider) {
        return new SecurityAppointmentDetailKotlin_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecurityAppointmentDetailKotlin instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SecurityAppointmentDetailKotlin instance,
                                        AppointmentDetailPresent mPresenter) {
        // Plain field assignment, so mPresenter must be reachable from this package; any earlier
        // value is overwritten.
        instance.mPresenter = mPresenter;
    }
}

/*
 * Dagger injector for PunishActivity. injectMembers gets a PunishActivityPresenter from its
 * provider and assigns it to the activity's mPresente field. injectMPresente also lets a caller
 * set an existing presenter directly.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunishActivity_MembersInjector implements MembersInjector<PunishActivity> {
  /**
   * The same presenter type is injected into OnlyPresedenPunishActivity; whether the two share an
   * instance depends on the provider.
   */
  private final Provider<PunishActivityPresenter> mPresenteProvider;

  public PunishActivity_MembersInjector(Provider<PunishActivityPresenter> mPresenteProvider) {
    this.mPresenteProvider = mPresenteProvider;
  }

  public static MembersInjector<PunishActivity> create(
      Provider<PunishActivityPresenter> mPresenteProvider) {
    return new PunishActivity_MembersInjector(mPresenteProvider);
  }

  @Override
  public void injectMembers(PunishActivity instance) {
    // One provider call per injected activity.
    injectMPresente(instance, mPresenteProvider.get());
  }

  public static void injectMPresente(PunishActivity instance,
      PunishActivityPresenter mPresente) {
    // Replaces whatever mPresente held before.
    instance.mPresente = mPresente;
  }
}

/*
 * Dagger injector for OnlyPresedenPunishActivity. On each injectMembers call it takes a
 * PunishActivityPresenter from its provider and writes it into the activity's mPresente field. The
 * static injectMPresente does the same assignment when the presenter is already available.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlyPresedenPunishActivity_MembersInjector implements MembersInjector<OnlyPresedenPunishActivity> {
  /**
   * Whether get returns a new or a shared presenter depends on how the provider is bound.
   */
  private final Provider<PunishActivityPresenter> mPresenteProvider;

  public OnlyPresedenPunishActivity_MembersInjector(
      Provider<PunishActivityPresenter> mPresenteProvider) {
    this.mPresenteProvider = mPresenteProvider;
  }

  public static MembersInjector<OnlyPresedenPunishActivity> create(
      Provider<PunishActivityPresenter> mPresenteProvider) {
    return new OnlyPresedenPunishActivity_MembersInjector(mPresenteProvider);
  }

  @Override
  public void injectMembers(OnlyPresedenPunishActivity instance) {
    // Calls get once per injection, so each activity instance receives whatever the provider
    // supplies at that moment.
    injectMPresente(instance, mPresenteProvider.get());
  }

  public static void injectMPresente(OnlyPresedenPunishActivity instance,
      PunishActivityPresenter mPresente) {
    // Writes the field directly, so mPresente must not be private.
    instance.mPresente = mPresente;
  }
}

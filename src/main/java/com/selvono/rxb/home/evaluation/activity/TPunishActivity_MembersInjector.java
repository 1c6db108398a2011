/*
 * Dagger members injector for TPunishActivity. It fills the mPresente field with a
 * PunishActivityPresenter taken from the provider each time injectMembers runs.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TPunishActivity_MembersInjector implements MembersInjector<TPunishActivity> {
  private final Provider<PunishActivityPresenter> mPresenteProvider;

  public TPunishActivity_MembersInjector(Provider<PunishActivityPresenter> mPresenteProvider) {
    this.mPresenteProvider = mPresenteProvider;
  }

  public static MembersInjector<TPunishActivity> create(
      Provider<PunishActivityPresenter> mPresenteProvider) {
    return new TPunishActivity_MembersInjector(mPresenteProvider);
  }

  @Override
  public void injectMembers(TPunishActivity instance) {
    // get() is called once per injection. Whether repeated injections share one presenter depends
    // on the provider's binding scope.
    injectMPresente(instance, mPresenteProvider.get());
  }

  /**
   * Assigns the field directly, so mPresente must not be private in TPunishActivity.
   */
  public static void injectMPresente(TPunishActivity instance, PunishActivityPresenter mPresente) {
    instance.mPresente = mPresente;
  }
}

/*
 * Dagger members injector that sets AddStuSituationActivity's mPresente field from a Provider.
 */
package com.selvono.rxb.home.evaluation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStuSituationActivity_MembersInjector
    implements MembersInjector<AddStuSituationActivity> {
  private final Provider<AddStuSituationActivityPresenter> mPresenteProvider;

  public AddStuSituationActivity_MembersInjector(
      Provider<AddStuSituationActivityPresenter> mPresenteProvider) {
    this.mPresenteProvider = mPresenteProvider;
  }

  public static MembersInjector<AddStuSituationActivity> create(
      Provider<AddStuSituationActivityPresenter> mPresenteProvider) {
    return new AddStuSituationActivity_MembersInjector(mPresenteProvider);
  }

  @Override
  public void injectMembers(AddStuSituationActivity instance) {
    // Pulls one presenter from the provider per injection call; scoping of the binding decides
    // whether repeated calls share it.
    injectMPresente(instance, mPresenteProvider.get());
  }

  /**
   * Assigns the field directly, so mPresente has to be at least package-visible in the activity.
   */
  public static void injectMPresente(
      AddStuSituationActivity instance, AddStuSituationActivityPresenter mPresente) {
    instance.mPresente = mPresente;
  }
}

/*
 * Supplies UpdateSurverReportActivity with its UpdateSurverReportActivityPresenter through Dagger.
 * The constructor or create stores the provider, and injectMembers fetches an instance and hands
 * it to injectMPresenter for assignment.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSurverReportActivity_MembersInjector
    implements MembersInjector<UpdateSurverReportActivity> {
  private final Provider<UpdateSurverReportActivityPresenter> mPresenterProvider;

  public UpdateSurverReportActivity_MembersInjector(
      Provider<UpdateSurverReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateSurverReportActivity> create(
      Provider<UpdateSurverReportActivityPresenter> mPresenterProvider) {
    return new UpdateSurverReportActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call fetches from the provider afresh. Injecting the same activity twice may therefore
   * replace its presenter with a different object, depending on the provider's scope.
   */
  @Override
  public void injectMembers(UpdateSurverReportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UpdateSurverReportActivity instance,
      UpdateSurverReportActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

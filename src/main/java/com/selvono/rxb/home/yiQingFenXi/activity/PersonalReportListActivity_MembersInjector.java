/*
 * Dagger-generated injector that keeps a provider of PersonalReportListActivityPresenter. On each
 * injectMembers call, it takes one presenter from the provider and assigns it to the activity's
 * mPresenter.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalReportListActivity_MembersInjector
    implements MembersInjector<PersonalReportListActivity> {
  private final Provider<PersonalReportListActivityPresenter> mPresenterProvider;

  public PersonalReportListActivity_MembersInjector(
      Provider<PersonalReportListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalReportListActivity> create(
      Provider<PersonalReportListActivityPresenter> mPresenterProvider) {
    return new PersonalReportListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalReportListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that writes a given presenter straight into mPresenter without going
   * through the provider.
   */
  public static void injectMPresenter(PersonalReportListActivity instance,
      PersonalReportListActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector that fills the mPresenter field of FillFormHistoryActivity with a
 * YiQingMainActivityPresenter. The provider is held from construction, and each injectMembers call
 * fetches one instance from it and writes it directly into the field.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillFormHistoryActivity_MembersInjector
    implements MembersInjector<FillFormHistoryActivity> {
  private final Provider<YiQingMainActivityPresenter> mPresenterProvider;

  public FillFormHistoryActivity_MembersInjector(
      Provider<YiQingMainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillFormHistoryActivity> create(
      Provider<YiQingMainActivityPresenter> mPresenterProvider) {
    return new FillFormHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillFormHistoryActivity instance) {
    // One provider.get() per injection; whether instances repeat depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FillFormHistoryActivity instance,
      YiQingMainActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

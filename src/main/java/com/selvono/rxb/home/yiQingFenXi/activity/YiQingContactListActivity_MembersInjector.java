/*
 * Dagger members injector that fills YiQingContactListActivity.mPresenter from a Provider of
 * YiQingContactListActivityPresenter. create and the constructor are equivalent ways to build it,
 * and injectMembers does one fetch and one field write.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiQingContactListActivity_MembersInjector
    implements MembersInjector<YiQingContactListActivity> {
  private final Provider<YiQingContactListActivityPresenter> mPresenterProvider;

  public YiQingContactListActivity_MembersInjector(
      Provider<YiQingContactListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YiQingContactListActivity> create(
      Provider<YiQingContactListActivityPresenter> mPresenterProvider) {
    return new YiQingContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YiQingContactListActivity instance) {
    // The provider is consulted at injection time, not when the injector is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(YiQingContactListActivity instance,
      YiQingContactListActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

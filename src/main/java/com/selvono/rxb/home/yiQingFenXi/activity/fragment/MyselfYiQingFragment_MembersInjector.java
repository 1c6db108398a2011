/*
 * Dagger member injector that fills the presenter field of MyselfYiQingFragment. create wraps a
 * presenter Provider; injectMembers asks that provider for an instance on each call and passes it
 * to injectMPresenter, which writes it straight into the fragment's mPresenter field.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyselfYiQingFragment_MembersInjector
    implements MembersInjector<MyselfYiQingFragment> {
  private final Provider<MyselfYiQingFragmentPresenter> mPresenterProvider;

  public MyselfYiQingFragment_MembersInjector(
      Provider<MyselfYiQingFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyselfYiQingFragment> create(
      Provider<MyselfYiQingFragmentPresenter> mPresenterProvider) {
    return new MyselfYiQingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyselfYiQingFragment instance) {
    // A fresh get() is made for every injected fragment, so whether two fragments share one
    // presenter depends only on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyselfYiQingFragment instance, MyselfYiQingFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

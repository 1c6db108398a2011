/*
 * Dagger injector that fills the mPresenter field of SingleFragment with a CommonPresenter. Every
 * injectMembers call asks the stored Provider for a presenter and passes it to the static
 * injectMPresenter for the assignment. The static create wraps a Provider in a new injector.
 */
package com.selvono.rxb.home.yiQingFenXi;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleFragment_MembersInjector implements MembersInjector<SingleFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SingleFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SingleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SingleFragment instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

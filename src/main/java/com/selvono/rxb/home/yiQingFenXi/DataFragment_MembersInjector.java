/*
 * Fills the mPresenter field of DataFragment with a CommonPresenter for Dagger. Every
 * injectMembers call pulls a presenter from the stored Provider and assigns it through the static
 * injectMPresenter. The static create builds an injector around a given Provider.
 */
package com.selvono.rxb.home.yiQingFenXi;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataFragment_MembersInjector implements MembersInjector<DataFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public DataFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new DataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataFragment instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the mPresenter field of MultiFragment to a CommonPresenter for Dagger. Each injectMembers
 * call takes a presenter from the stored Provider and hands it to the static injectMPresenter,
 * which assigns the field. The static create builds the injector from a Provider.
 */
package com.selvono.rxb.home.yiQingFenXi;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiFragment_MembersInjector implements MembersInjector<MultiFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public MultiFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultiFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new MultiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultiFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MultiFragment instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns a CommonPresenter from the wrapped Provider to an SBuKaoHomeFragment's mPresenter field.
 * injectMembers fetches the value and hands it to the static injectMPresenter. That method needs
 * the field to be reachable from this package.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SBuKaoHomeFragment_MembersInjector implements MembersInjector<SBuKaoHomeFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SBuKaoHomeFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SBuKaoHomeFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SBuKaoHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SBuKaoHomeFragment instance) {
    // A fresh get call happens on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SBuKaoHomeFragment instance,
      CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

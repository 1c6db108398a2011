/*
 * Puts a CommonPresenter into an SChangeScoreFragment's mPresenter field. create and the
 * constructor only store the Provider. Nothing is fetched until injectMembers runs.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SChangeScoreFragment_MembersInjector implements MembersInjector<SChangeScoreFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SChangeScoreFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SChangeScoreFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SChangeScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SChangeScoreFragment instance) {
    // The static setter can also be called directly with any presenter, bypassing the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SChangeScoreFragment instance,
      CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

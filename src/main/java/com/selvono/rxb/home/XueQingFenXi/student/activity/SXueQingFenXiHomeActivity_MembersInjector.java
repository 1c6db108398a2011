/*
 * Assigns a CommonPresenter to an SXueQingFenXiHomeActivity: the constructor keeps a provider, and
 * injectMembers reads one value from it and delegates the write to injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SXueQingFenXiHomeActivity_MembersInjector implements MembersInjector<SXueQingFenXiHomeActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SXueQingFenXiHomeActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SXueQingFenXiHomeActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SXueQingFenXiHomeActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * One get per call, so each injection picks up whatever instance the provider returns at that
   * moment.
   */
  @Override
  public void injectMembers(SXueQingFenXiHomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No checks; an earlier presenter is overwritten.
   */
  public static void injectMPresenter(SXueQingFenXiHomeActivity instance,
      CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives an SXueQingFenXiActivity a CommonPresenter: injectMembers fetches it from the stored
 * provider and forwards it to injectMPresenter, which sets mPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SXueQingFenXiActivity_MembersInjector implements MembersInjector<SXueQingFenXiActivity> {
  /**
   * Same provider type as the SBuKaoActivity and SXueQingFenXiHomeActivity injectors; any sharing
   * depends on what is passed in.
   */
  private final Provider<CommonPresenter> mPresenterProvider;

  public SXueQingFenXiActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SXueQingFenXiActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SXueQingFenXiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SXueQingFenXiActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectMPresenter(SXueQingFenXiActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

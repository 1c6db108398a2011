/*
 * Sets the CommonPresenter of an SBuKaoActivity: injectMembers reads one presenter from the stored
 * provider and delegates the write to injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SBuKaoActivity_MembersInjector implements MembersInjector<SBuKaoActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SBuKaoActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SBuKaoActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new SBuKaoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Must run before the activity uses mPresenter; this class sets that field nowhere else.
   */
  @Override
  public void injectMembers(SBuKaoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field write with no checks.
   */
  public static void injectMPresenter(SBuKaoActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

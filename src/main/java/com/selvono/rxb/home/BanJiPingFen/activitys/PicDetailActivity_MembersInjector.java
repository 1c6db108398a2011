/*
 * Dagger MembersInjector for PicDetailActivity. Unlike the other activities' injectors, its
 * mPresent field receives the library's CommonPresenter, fetched from the Provider on each
 * injection.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicDetailActivity_MembersInjector implements MembersInjector<PicDetailActivity> {
  private final Provider<CommonPresenter> mPresentProvider;

  public PicDetailActivity_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<PicDetailActivity> create(
      Provider<CommonPresenter> mPresentProvider) {
    return new PicDetailActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(PicDetailActivity instance) {
    // The presenter is resolved at injection time, so each call may yield the same or a new
    // CommonPresenter, depending on how the provider is bound.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(PicDetailActivity instance,
      CommonPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger MembersInjector for XiuGaiBanJiXuanYanActivity. It holds the presenter Provider given at
 * construction and, per injectMembers call, gets one presenter and assigns it to the activity's
 * mPresent field.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys;

import com.selvono.rxb.home.BanJiPingFen.present.XiuGaiBanJiXuanYanAtyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiuGaiBanJiXuanYanActivity_MembersInjector implements MembersInjector<XiuGaiBanJiXuanYanActivity> {
  private final Provider<XiuGaiBanJiXuanYanAtyPresenter> mPresentProvider;

  public XiuGaiBanJiXuanYanActivity_MembersInjector(
      Provider<XiuGaiBanJiXuanYanAtyPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<XiuGaiBanJiXuanYanActivity> create(
      Provider<XiuGaiBanJiXuanYanAtyPresenter> mPresentProvider) {
    return new XiuGaiBanJiXuanYanActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(XiuGaiBanJiXuanYanActivity instance) {
    // The provider is called inside each injection rather than cached, so the provider's scope
    // decides whether presenters are shared between activities.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(XiuGaiBanJiXuanYanActivity instance,
      XiuGaiBanJiXuanYanAtyPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

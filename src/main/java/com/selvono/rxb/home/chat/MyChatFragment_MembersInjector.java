/*
 * Dagger members injector that fills MyChatFragment's mPresenter field with a CommonPresenter:
 * create wraps a provider, and injectMembers asks that provider for one value and passes it to the
 * static injectMPresenter, which does the assignment.
 */
package com.selvono.rxb.home.chat;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChatFragment_MembersInjector implements MembersInjector<MyChatFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public MyChatFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyChatFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new MyChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyChatFragment instance) {
    // The provider decides whether each injection gets a new or a shared presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyChatFragment instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for NewChatFragment: create wraps a CommonPresenter provider, and each
 * injectMembers call draws one presenter from it and stores it in the fragment's mPresenter field
 * through the static injectMPresenter.
 */
package com.selvono.rxb.home.chat;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewChatFragment_MembersInjector implements MembersInjector<NewChatFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NewChatFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewChatFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NewChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewChatFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being public and static, it can set the field directly with any presenter, no provider needed.
   */
  public static void injectMPresenter(NewChatFragment instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

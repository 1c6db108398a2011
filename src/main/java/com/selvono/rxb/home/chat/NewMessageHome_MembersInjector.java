/*
 * Dagger members injector for NewMessageHome that takes a CommonPresenter from its provider on
 * each injectMembers call and writes it into the instance's mPresenter field.
 */
package com.selvono.rxb.home.chat;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageHome_MembersInjector implements MembersInjector<NewMessageHome> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NewMessageHome_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMessageHome> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NewMessageHome_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMessageHome instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null presenter is stored as is.
   */
  public static void injectMPresenter(NewMessageHome instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

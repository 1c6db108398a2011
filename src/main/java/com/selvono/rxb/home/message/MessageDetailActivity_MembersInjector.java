/*
 * Dagger members injector that gives MessageDetailActivity a CommonPresenter. injectMembers takes
 * one instance from the provider per call and writes it straight into the activity's mPresenter
 * field through injectMPresenter.
 */
package com.selvono.rxb.home.message;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements
    MembersInjector<MessageDetailActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public MessageDetailActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new MessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageDetailActivity instance, CommonPresenter mPresenter) {
    // This is a direct field write, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}

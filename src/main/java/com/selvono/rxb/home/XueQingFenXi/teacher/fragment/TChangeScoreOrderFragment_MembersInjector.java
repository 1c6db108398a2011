/*
 * Hands a TChangeScoreOrderFragment its CommonPresenter for Dagger. The Provider given to create
 * or the constructor is held, and each injectMembers call takes one presenter from it and stores
 * it in the fragment's mPresenter field.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TChangeScoreOrderFragment_MembersInjector implements MembersInjector<TChangeScoreOrderFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public TChangeScoreOrderFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TChangeScoreOrderFragment> create(Provider<CommonPresenter> mPresenterProvider) {
    return new TChangeScoreOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TChangeScoreOrderFragment instance) {
    // A new get is made on every call, so whether fragments share a presenter depends on how the
    // Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TChangeScoreOrderFragment instance,
      CommonPresenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private for this same-package
    // code to reach it.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Hands a TClassScoreFragment its TClassScoreActivityPresenter for Dagger. The Provider given to
 * create or the constructor is kept, and each injectMembers call takes one presenter from it and
 * writes it into the fragment's mPresenter field.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TClassScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TClassScoreFragment_MembersInjector implements MembersInjector<TClassScoreFragment> {
  private final Provider<TClassScoreActivityPresenter> mPresenterProvider;

  public TClassScoreFragment_MembersInjector(
      Provider<TClassScoreActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TClassScoreFragment> create(
      Provider<TClassScoreActivityPresenter> mPresenterProvider) {
    return new TClassScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TClassScoreFragment instance) {
    // get runs on every injection, so whether presenters are shared or fresh depends on the
    // Provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TClassScoreFragment instance,
      TClassScoreActivityPresenter mPresenter) {
    // Direct field assignment requires mPresenter to stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}

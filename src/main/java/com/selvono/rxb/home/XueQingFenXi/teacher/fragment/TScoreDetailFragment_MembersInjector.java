/*
 * Gives a TScoreDetailFragment its TScoreDetailFragmentPresent for Dagger. The Provider passed to
 * create or the constructor is held, and each injectMembers call takes one presenter from it and
 * assigns it to the fragment's mPresenter field.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TScoreDetailFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TScoreDetailFragment_MembersInjector implements MembersInjector<TScoreDetailFragment> {
  private final Provider<TScoreDetailFragmentPresent> mPresenterProvider;

  public TScoreDetailFragment_MembersInjector(
      Provider<TScoreDetailFragmentPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TScoreDetailFragment> create(
      Provider<TScoreDetailFragmentPresent> mPresenterProvider) {
    return new TScoreDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TScoreDetailFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // Provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TScoreDetailFragment instance,
      TScoreDetailFragmentPresent mPresenter) {
    // The field is set directly, so mPresenter has to stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives a TGradeScoreFragment its TGradeScoreActivityPresenter for Dagger. The Provider passed to
 * create or the constructor is stored, and each injectMembers call takes one presenter from it and
 * assigns it to the fragment's mPresenter field.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TGradeScoreFragment_MembersInjector implements MembersInjector<TGradeScoreFragment> {
  private final Provider<TGradeScoreActivityPresenter> mPresenterProvider;

  public TGradeScoreFragment_MembersInjector(
      Provider<TGradeScoreActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TGradeScoreFragment> create(
      Provider<TGradeScoreActivityPresenter> mPresenterProvider) {
    return new TGradeScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TGradeScoreFragment instance) {
    // Each injection calls get again, so whether presenters are shared or fresh depends on the
    // Provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TGradeScoreFragment instance,
      TGradeScoreActivityPresenter mPresenter) {
    // Direct field assignment needs mPresenter to remain non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies a TStudentScoreListFragment with its TStudentScoreListActivityPresenter for Dagger. The
 * Provider given to create or the constructor is stored, and each injectMembers call takes one
 * presenter from it and places it in the fragment's mPresenter field.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment;

import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TStudentScoreListFragment_MembersInjector implements MembersInjector<TStudentScoreListFragment> {
  private final Provider<TStudentScoreListActivityPresenter> mPresenterProvider;

  public TStudentScoreListFragment_MembersInjector(
      Provider<TStudentScoreListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TStudentScoreListFragment> create(
      Provider<TStudentScoreListActivityPresenter> mPresenterProvider) {
    return new TStudentScoreListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TStudentScoreListFragment instance) {
    // A new get happens on every injection, so whether fragments get a shared or separate
    // presenter depends on the Provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TStudentScoreListFragment instance,
      TStudentScoreListActivityPresenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private and visible within this
    // same package.
    instance.mPresenter = mPresenter;
  }
}

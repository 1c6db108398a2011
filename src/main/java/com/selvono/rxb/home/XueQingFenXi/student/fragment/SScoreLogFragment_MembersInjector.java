/*
 * Fills an SScoreLogFragment's mPresenter field with an SScoreLogActivityPresenter. The value
 * comes from the Provider given to create or the constructor, and the static injectMPresenter
 * performs the direct assignment.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SScoreLogFragment_MembersInjector implements MembersInjector<SScoreLogFragment> {
  private final Provider<SScoreLogActivityPresenter> mPresenterProvider;

  public SScoreLogFragment_MembersInjector(
      Provider<SScoreLogActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SScoreLogFragment> create(
      Provider<SScoreLogActivityPresenter> mPresenterProvider) {
    return new SScoreLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SScoreLogFragment instance) {
    // A new get happens each call. Injecting the same fragment twice replaces its presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SScoreLogFragment instance,
      SScoreLogActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

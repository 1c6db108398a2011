/*
 * Sets an SScoreFragment's mPresenter field to an SScoreActivityPresenter from the held Provider.
 * injectMembers fetches it and delegates to the static injectMPresenter, which writes the field.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SScoreFragment_MembersInjector implements MembersInjector<SScoreFragment> {
  private final Provider<SScoreActivityPresenter> mPresenterProvider;

  public SScoreFragment_MembersInjector(Provider<SScoreActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SScoreFragment> create(
      Provider<SScoreActivityPresenter> mPresenterProvider) {
    return new SScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SScoreFragment instance) {
    // Provider.get runs on every injection. Whether the result is shared depends on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SScoreFragment instance,
      SScoreActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

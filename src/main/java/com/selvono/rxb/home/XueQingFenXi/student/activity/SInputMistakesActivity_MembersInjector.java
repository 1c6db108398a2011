/*
 * Assigns an SMistakesActivityPresenter to an SInputMistakesActivity: a provider is captured at
 * construction, and injectMembers takes one presenter from it and sets mPresenter through
 * injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SInputMistakesActivity_MembersInjector implements MembersInjector<SInputMistakesActivity> {
  /**
   * Same presenter type as the SMistakesActivity injector uses, but whether instances are shared
   * rests on the provider passed in.
   */
  private final Provider<SMistakesActivityPresenter> mPresenterProvider;

  public SInputMistakesActivity_MembersInjector(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SInputMistakesActivity> create(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    return new SInputMistakesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SInputMistakesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment with no validation.
   */
  public static void injectMPresenter(SInputMistakesActivity instance,
      SMistakesActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

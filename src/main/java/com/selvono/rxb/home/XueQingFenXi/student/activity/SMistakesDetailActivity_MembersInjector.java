/*
 * Sets the SMistakesDetailActivityPresenter of an SMistakesDetailActivity: create or the
 * constructor keeps a provider, and injectMembers asks it for a presenter and passes that to
 * injectMPresenter for assignment.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMistakesDetailActivity_MembersInjector implements MembersInjector<SMistakesDetailActivity> {
  /**
   * Final and never reassigned, so the same provider serves every injection made by this object.
   */
  private final Provider<SMistakesDetailActivityPresenter> mPresenterProvider;

  public SMistakesDetailActivity_MembersInjector(
      Provider<SMistakesDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SMistakesDetailActivity> create(
      Provider<SMistakesDetailActivityPresenter> mPresenterProvider) {
    return new SMistakesDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SMistakesDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller can set a presenter directly without going through the provider.
   */
  public static void injectMPresenter(SMistakesDetailActivity instance,
      SMistakesDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts an SMistakesActivityPresenter into an SMistakesActivity: the stored provider is read once
 * per injectMembers call and the result goes to injectMPresenter, which sets the field.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMistakesActivity_MembersInjector implements MembersInjector<SMistakesActivity> {
  private final Provider<SMistakesActivityPresenter> mPresenterProvider;

  public SMistakesActivity_MembersInjector(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SMistakesActivity> create(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    return new SMistakesActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Nothing is cached between calls; the provider alone decides which instance comes back.
   */
  @Override
  public void injectMembers(SMistakesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Accepts null and stores it unchanged.
   */
  public static void injectMPresenter(SMistakesActivity instance,
      SMistakesActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

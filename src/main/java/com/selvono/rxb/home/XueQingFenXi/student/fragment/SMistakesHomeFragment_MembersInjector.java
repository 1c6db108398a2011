/*
 * Assigns an SMistakesActivityPresenter from a stored Provider to an SMistakesHomeFragment's
 * mPresenter field. create and the constructor just keep the provider. The work happens in
 * injectMembers through the static injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMistakesHomeFragment_MembersInjector implements MembersInjector<SMistakesHomeFragment> {
  private final Provider<SMistakesActivityPresenter> mPresenterProvider;

  public SMistakesHomeFragment_MembersInjector(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SMistakesHomeFragment> create(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    return new SMistakesHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SMistakesHomeFragment instance) {
    // One get call per injection. Calling this again overwrites the presenter already in place.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SMistakesHomeFragment instance,
      SMistakesActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

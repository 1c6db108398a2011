/*
 * Writes an SMistakesActivityPresenter, taken from a Provider, into an
 * SInputMistakesHomeFragment's mPresenter field. The provider is held unchanged from create or the
 * constructor until injectMembers asks it for a value.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SInputMistakesHomeFragment_MembersInjector implements MembersInjector<SInputMistakesHomeFragment> {
  private final Provider<SMistakesActivityPresenter> mPresenterProvider;

  public SInputMistakesHomeFragment_MembersInjector(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SInputMistakesHomeFragment> create(
      Provider<SMistakesActivityPresenter> mPresenterProvider) {
    return new SInputMistakesHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SInputMistakesHomeFragment instance) {
    // Provider.get runs here on each injection. Whether the instance is shared with other
    // fragments depends on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SInputMistakesHomeFragment instance,
      SMistakesActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

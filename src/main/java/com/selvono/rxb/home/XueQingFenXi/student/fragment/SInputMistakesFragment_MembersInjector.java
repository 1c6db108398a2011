/*
 * Supplies an SInputMistakesFragment with its SInputMistakesFragmentPresenter. The value comes
 * from a Provider stored at construction, and injectMembers passes it to the static
 * injectMPresenter, which writes mPresenter directly.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputMistakesFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SInputMistakesFragment_MembersInjector implements MembersInjector<SInputMistakesFragment> {
  private final Provider<SInputMistakesFragmentPresenter> mPresenterProvider;

  public SInputMistakesFragment_MembersInjector(
      Provider<SInputMistakesFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SInputMistakesFragment> create(
      Provider<SInputMistakesFragmentPresenter> mPresenterProvider) {
    return new SInputMistakesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SInputMistakesFragment instance) {
    // The field is overwritten on every call, so injecting the same fragment twice replaces its
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SInputMistakesFragment instance,
      SInputMistakesFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives an SMistakesFragment the SMistakesFragmentPresenter produced by its Provider.
 * injectMembers fetches one value per call and passes it to injectMPresenter. That method assigns
 * mPresenter directly, so the field must not be private.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMistakesFragment_MembersInjector implements MembersInjector<SMistakesFragment> {
  private final Provider<SMistakesFragmentPresenter> mPresenterProvider;

  public SMistakesFragment_MembersInjector(
      Provider<SMistakesFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SMistakesFragment> create(
      Provider<SMistakesFragmentPresenter> mPresenterProvider) {
    return new SMistakesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SMistakesFragment instance) {
    // Only mPresenter is touched; no other field of the fragment is set here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SMistakesFragment instance,
      SMistakesFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

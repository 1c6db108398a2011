/*
 * Injects a PresidentAtterndenceExceptionPresent into an SInputScoreFragment's mPresenter field.
 * create wraps the provider, and injectMembers delegates the assignment to the static
 * injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SInputScoreFragment_MembersInjector implements MembersInjector<SInputScoreFragment> {
  private final Provider<PresidentAtterndenceExceptionPresent> mPresenterProvider;

  public SInputScoreFragment_MembersInjector(
      Provider<PresidentAtterndenceExceptionPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SInputScoreFragment> create(
      Provider<PresidentAtterndenceExceptionPresent> mPresenterProvider) {
    return new SInputScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SInputScoreFragment instance) {
    // Get is called on each invocation. A repeat injection replaces whatever presenter the field
    // held before.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SInputScoreFragment instance,
      PresidentAtterndenceExceptionPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

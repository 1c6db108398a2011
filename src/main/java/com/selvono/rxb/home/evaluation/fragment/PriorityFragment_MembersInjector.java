/*
 * Sets PriorityFragment's mPresenter from a Dagger Provider. injectMembers asks the provider for a
 * PriorityFragmentPresenter and passes it to injectMPresenter, which writes the field directly.
 */
package com.selvono.rxb.home.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriorityFragment_MembersInjector implements MembersInjector<PriorityFragment> {
  private final Provider<PriorityFragmentPresenter> mPresenterProvider;

  public PriorityFragment_MembersInjector(Provider<PriorityFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriorityFragment> create(Provider<PriorityFragmentPresenter> mPresenterProvider) {
    return new PriorityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriorityFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PriorityFragment instance,
      PriorityFragmentPresenter mPresenter) {
    // Direct field assignment, so mPresenter must be visible from this package and not private.
    instance.mPresenter = mPresenter;
  }
}

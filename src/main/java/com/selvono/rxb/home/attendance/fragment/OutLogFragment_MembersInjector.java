/*
 * Dagger member injector for OutLogFragment. injectMembers asks the provider for an
 * OutLogFragmentPresenter on every call and writes it into the fragment's mPresenter field. The
 * static injectMPresenter does the same assignment with a presenter the caller already has.
 */
package com.selvono.rxb.home.attendance.fragment;

import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutLogFragment_MembersInjector
    implements MembersInjector<OutLogFragment>  {
  private final Provider<OutLogFragmentPresenter> mPresenterProvider;

  public OutLogFragment_MembersInjector(Provider<OutLogFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OutLogFragment> create(Provider<OutLogFragmentPresenter> mPresenterProvider) {
    return new OutLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OutLogFragment instance) {
    // The provider's scope decides whether this gives a new presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OutLogFragment instance, OutLogFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

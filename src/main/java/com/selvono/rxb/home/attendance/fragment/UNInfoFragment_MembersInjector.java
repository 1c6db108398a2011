/*
 * Dagger member injector for UNInfoFragment. Each injectMembers call takes a
 * UNInfoFragmentPresenter from the provider and assigns it to the fragment's mPresenter.
 * injectMPresenter lets a caller assign a presenter it already holds.
 */
package com.selvono.rxb.home.attendance.fragment;

import com.selvono.rxb.home.attendance.parent.UNInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UNInfoFragment_MembersInjector
    implements MembersInjector<UNInfoFragment>  {
  private final Provider<UNInfoFragmentPresenter> mPresenterProvider;

  public UNInfoFragment_MembersInjector(Provider<UNInfoFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UNInfoFragment> create(
      Provider<UNInfoFragmentPresenter> mPresenterProvider) {
    return new UNInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UNInfoFragment instance) {
    // The provider's scope decides whether repeated injections share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      UNInfoFragment instance, UNInfoFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

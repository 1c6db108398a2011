/*
 * Dagger member injector for UnApproveFragment. injectMembers takes an AfakeApprovePresenter from
 * the provider on each call and assigns it to the fragment's public mPresenter. injectMPresenter
 * makes the same assignment with a presenter already at hand.
 */
package com.selvono.rxb.home.attendance.fragment;

import com.selvono.rxb.home.attendance.parent.AfakeApprovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnApproveFragment_MembersInjector
    implements MembersInjector<UnApproveFragment>  {
  private final Provider<AfakeApprovePresenter> mPresenterProvider;

  public UnApproveFragment_MembersInjector(Provider<AfakeApprovePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnApproveFragment> create(
      Provider<AfakeApprovePresenter> mPresenterProvider) {
    return new UnApproveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnApproveFragment instance) {
    // The provider's scope decides whether each injection gets its own presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      UnApproveFragment instance, AfakeApprovePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

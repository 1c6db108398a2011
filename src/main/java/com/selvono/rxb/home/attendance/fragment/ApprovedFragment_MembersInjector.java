/*
 * Fills ApprovedFragment's injected presenter field. create wraps a Provider, and injectMembers
 * gets a presenter from it and stores it through injectMPresenter, which can also set a presenter
 * supplied directly.
 */
package com.selvono.rxb.home.attendance.fragment;

import com.selvono.rxb.home.attendance.parent.AfakeApprovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovedFragment_MembersInjector implements MembersInjector<ApprovedFragment> {
  private final Provider<AfakeApprovePresenter> mPresenterProvider;

  public ApprovedFragment_MembersInjector(Provider<AfakeApprovePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApprovedFragment> create(
      Provider<AfakeApprovePresenter> mPresenterProvider) {
    return new ApprovedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovedFragment instance) {
    // get is called on each injection, so the fragment holds whatever instance the provider
    // returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApprovedFragment instance, AfakeApprovePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets a BindPhoneFragment's presenter. injectMembers takes a BindPhonePresenter from the stored
 * provider and lets the base fragment injector assign it.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneFragment_MembersInjector implements MembersInjector<BindPhoneFragment> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneFragment_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    // Each call asks the provider again, so the provider's scope decides whether a presenter is
    // reused across fragments.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

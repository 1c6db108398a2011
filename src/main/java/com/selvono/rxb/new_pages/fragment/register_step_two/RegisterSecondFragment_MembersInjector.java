/*
 * Gives a RegisterSecondFragment its presenter through Dagger's MembersInjector interface. The
 * provider passed to create or the constructor is kept, and each injectMembers call takes a
 * presenter from it and hands it to the shared BaseFragment_MembersInjector.injectMPresenter
 * setter.
 */
package com.selvono.rxb.new_pages.fragment.register_step_two;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSecondFragment_MembersInjector implements MembersInjector<RegisterSecondFragment> {
  private final Provider<RegisterSecondPresenter> mPresenterProvider;

  public RegisterSecondFragment_MembersInjector(Provider<RegisterSecondPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterSecondFragment> create(Provider<RegisterSecondPresenter> mPresenterProvider) {
    return new RegisterSecondFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterSecondFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

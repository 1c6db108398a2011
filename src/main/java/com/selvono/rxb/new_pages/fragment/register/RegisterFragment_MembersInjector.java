/*
 * Sets a RegisterFragment's presenter during Dagger member injection, fetching a RegisterPresenter
 * from the stored provider and leaving the field write to the base fragment's injector.
 */
package com.selvono.rxb.new_pages.fragment.register;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The provider is queried anew for every fragment instance, so shared or separate presenters
    // follow from its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

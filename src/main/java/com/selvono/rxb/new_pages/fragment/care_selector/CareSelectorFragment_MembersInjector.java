/*
 * Supplies a CareSelectorFragment with its presenter. injectMembers fetches a
 * CareSelectorPresenter from the stored provider and hands it to the base fragment injector, which
 * sets the field.
 */
package com.selvono.rxb.new_pages.fragment.care_selector;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CareSelectorFragment_MembersInjector implements MembersInjector<CareSelectorFragment> {
  private final Provider<CareSelectorPresenter> mPresenterProvider;

  public CareSelectorFragment_MembersInjector(Provider<CareSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CareSelectorFragment> create(Provider<CareSelectorPresenter> mPresenterProvider) {
    return new CareSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CareSelectorFragment instance) {
    // The provider is queried on every injection, so reuse of a presenter between fragments
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

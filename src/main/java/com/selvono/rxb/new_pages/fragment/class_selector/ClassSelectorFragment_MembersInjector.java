/*
 * Injects a ClassSelectorFragment's presenter. injectMembers obtains a ClassSelectorPresenter from
 * the stored provider and passes it to the base fragment injector, which writes it into the
 * fragment.
 */
package com.selvono.rxb.new_pages.fragment.class_selector;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassSelectorFragment_MembersInjector implements MembersInjector<ClassSelectorFragment> {
  private final Provider<ClassSelectorPresenter> mPresenterProvider;

  public ClassSelectorFragment_MembersInjector(Provider<ClassSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassSelectorFragment> create(Provider<ClassSelectorPresenter> mPresenterProvider) {
    return new ClassSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassSelectorFragment instance) {
    // The provider is called on every injection, so whether a presenter is shared between
    // fragments follows the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects a FindStudentPresenter into a FindStudentFragment: the provider is asked for a presenter
 * and the base fragment's injector stores it.
 */
package com.selvono.rxb.new_pages.fragment.find_student;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindStudentFragment_MembersInjector implements MembersInjector<FindStudentFragment> {
  private final Provider<FindStudentPresenter> mPresenterProvider;

  public FindStudentFragment_MembersInjector(Provider<FindStudentPresenter> mPresenterProvider) {
    // No null check here; a null provider surfaces only later, as a NullPointerException inside
    // injectMembers.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindStudentFragment> create(
      Provider<FindStudentPresenter> mPresenterProvider) {
    return new FindStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindStudentFragment instance) {
    // The provider is consulted again for each fragment instance injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

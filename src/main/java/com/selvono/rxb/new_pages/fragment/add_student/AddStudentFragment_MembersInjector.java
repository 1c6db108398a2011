/*
 * Fills in an AddStudentFragment's presenter. injectMembers asks the stored provider for an
 * AddStudentPresenter and passes it to the base fragment injector, which does the assignment.
 */
package com.selvono.rxb.new_pages.fragment.add_student;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentFragment_MembersInjector implements MembersInjector<AddStudentFragment> {
  private final Provider<AddStudentPresenter> mPresenterProvider;

  public AddStudentFragment_MembersInjector(Provider<AddStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddStudentFragment> create(Provider<AddStudentPresenter> mPresenterProvider) {
    return new AddStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddStudentFragment instance) {
    // The provider is called again on each injection, so whether fragments share a presenter
    // follows the provider's own scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

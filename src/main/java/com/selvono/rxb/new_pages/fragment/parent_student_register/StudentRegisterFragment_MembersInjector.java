/*
 * Injects a StudentRegisterPresenter into a StudentRegisterFragment: injectMembers takes one
 * presenter from the provider and hands it to the base fragment's injector for storage in the
 * inherited field.
 */
package com.selvono.rxb.new_pages.fragment.parent_student_register;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentRegisterFragment_MembersInjector implements MembersInjector<StudentRegisterFragment> {
  private final Provider<StudentRegisterPresenter> mPresenterProvider;

  public StudentRegisterFragment_MembersInjector(
      Provider<StudentRegisterPresenter> mPresenterProvider) {
    // Saved as given; if it is null, the NullPointerException appears only when injectMembers
    // runs.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentRegisterFragment> create(
      Provider<StudentRegisterPresenter> mPresenterProvider) {
    return new StudentRegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentRegisterFragment instance) {
    // get() is called once for each fragment injected, so presenter reuse depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a StudentConfirmFragment its presenter through Dagger's MembersInjector interface. The
 * provider passed to create or the constructor is stored, and each injectMembers call obtains a
 * presenter from it and sets it through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.selvono.rxb.new_pages.fragment.student_confirm;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentConfirmFragment_MembersInjector implements MembersInjector<StudentConfirmFragment> {
  private final Provider<StudentConfirmPresenter> mPresenterProvider;

  public StudentConfirmFragment_MembersInjector(
      Provider<StudentConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentConfirmFragment> create(
      Provider<StudentConfirmPresenter> mPresenterProvider) {
    return new StudentConfirmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentConfirmFragment instance) {
    // Fetched per injection, so whether fragments share a presenter depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for StudentClassFragment: injectMembers obtains a
 * MyClassFragmentPresenter from its provider and the static setter places it in the fragment's
 * mPresenter field.
 */
package com.selvono.rxb.home.special_student.fragments;

import com.selvono.rxb.home.my_class.MyClassFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentClassFragment_MembersInjector implements MembersInjector<StudentClassFragment> {
  private final Provider<MyClassFragmentPresenter> mPresenterProvider;

  public StudentClassFragment_MembersInjector(
      Provider<MyClassFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentClassFragment> create(
      Provider<MyClassFragmentPresenter> mPresenterProvider) {
    return new StudentClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentClassFragment instance) {
    // Calls the provider on each injection; its binding decides reuse across fragments.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StudentClassFragment instance, MyClassFragmentPresenter mPresenter) {
    // Direct field access, so mPresenter must be visible to this package.
    instance.mPresenter = mPresenter;
  }
}

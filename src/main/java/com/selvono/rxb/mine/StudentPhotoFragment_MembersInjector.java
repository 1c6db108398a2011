/*
 * Gives a StudentPhotoFragment its StudentPhotoFragmentPresenter by writing the stored Provider's
 * result into mPresenter. The provider is queried once for each injectMembers call, and create is
 * a static way to build the injector. injectMPresenter does the assignment alone, for callers that
 * already hold a presenter.
 */
package com.selvono.rxb.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentPhotoFragment_MembersInjector implements MembersInjector<StudentPhotoFragment> {
  private final Provider<StudentPhotoFragmentPresenter> mPresenterProvider;

  public StudentPhotoFragment_MembersInjector(
      Provider<StudentPhotoFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentPhotoFragment> create(
      Provider<StudentPhotoFragmentPresenter> mPresenterProvider) {
    return new StudentPhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentPhotoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentPhotoFragment instance,
      StudentPhotoFragmentPresenter mPresenter) {
    // The field is written directly, so the fragment must not declare mPresenter private.
    instance.mPresenter = mPresenter;
  }
}

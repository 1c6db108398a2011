/*
 * Writes a StudentPhotoFragmentPresenter, the same presenter type StudentPhotoFragment takes, into
 * a TStudentPhotoActivity's mPresenter field. injectMembers fetches one instance from the held
 * Provider on each call. The static create and injectMPresenter build the injector or assign a
 * presenter the caller already has.
 */
package com.selvono.rxb.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TStudentPhotoActivity_MembersInjector implements MembersInjector<TStudentPhotoActivity> {
  private final Provider<StudentPhotoFragmentPresenter> mPresenterProvider;

  public TStudentPhotoActivity_MembersInjector(
      Provider<StudentPhotoFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TStudentPhotoActivity> create(
      Provider<StudentPhotoFragmentPresenter> mPresenterProvider) {
    return new TStudentPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TStudentPhotoActivity instance) {
    // The provider's result is passed straight on, with no null check.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TStudentPhotoActivity instance,
      StudentPhotoFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets a StudentPhotoActivity's mPresenter to a StudentPhotoActivityPresent taken from the stored
 * Provider. Each injectMembers call fetches once, and the provider decides whether that instance
 * is new or shared. injectMPresenter is static, so a given presenter can be assigned without
 * building an injector.
 */
package com.selvono.rxb.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentPhotoActivity_MembersInjector implements MembersInjector<StudentPhotoActivity> {
  private final Provider<StudentPhotoActivityPresent> mPresenterProvider;

  public StudentPhotoActivity_MembersInjector(
      Provider<StudentPhotoActivityPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentPhotoActivity> create(
      Provider<StudentPhotoActivityPresent> mPresenterProvider) {
    return new StudentPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentPhotoActivity instance) {
    // No null check: whatever the provider returns, null included, ends up in the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentPhotoActivity instance,
      StudentPhotoActivityPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

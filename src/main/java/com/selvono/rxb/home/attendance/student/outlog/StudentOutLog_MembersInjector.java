/*
 * Sets the mPresenter field of a StudentOutLog to an OutLogFragmentPresenter. injectMembers takes
 * the presenter from the provider given at construction, asking it again on each call, while the
 * static injectMPresenter writes a supplied presenter directly.
 */
package com.selvono.rxb.home.attendance.student.outlog;

import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentOutLog_MembersInjector implements MembersInjector<StudentOutLog> {
  private final Provider<OutLogFragmentPresenter> mPresenterProvider;

  public StudentOutLog_MembersInjector(Provider<OutLogFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentOutLog> create(
      Provider<OutLogFragmentPresenter> mPresenterProvider) {
    return new StudentOutLog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentOutLog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentOutLog instance, OutLogFragmentPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger member injector for StudentFragment. injectMembers takes one presenter from the wrapped
 * Provider per call and hands it to injectMPresenter, which assigns it directly to the fragment's
 * mPresenter field.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFragment_MembersInjector implements MembersInjector<StudentFragment> {
  private final Provider<YiQingStudentFragmentPresenter> mPresenterProvider;

  public StudentFragment_MembersInjector(
      Provider<YiQingStudentFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentFragment> create(
      Provider<YiQingStudentFragmentPresenter> mPresenterProvider) {
    return new StudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so generated components can inject a presenter they already hold without creating an
   * injector instance.
   */
  public static void injectMPresenter(
      StudentFragment instance, YiQingStudentFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Puts a PMyClassFragmentPresenter into the mPresenter field of a ChooseStudentActivity. The
 * injector holds a Provider given at construction or through create. injectMembers takes one
 * presenter from it per call and routes it through the static injectMPresenter, which does the
 * plain field assignment and needs mPresenter reachable from this package.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.home.my_class.persiden_class.PMyClassFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStudentActivity_MembersInjector
    implements MembersInjector<ChooseStudentActivity> {
  private final Provider<PMyClassFragmentPresenter> mPresenterProvider;

  public ChooseStudentActivity_MembersInjector(
      Provider<PMyClassFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseStudentActivity> create(
      Provider<PMyClassFragmentPresenter> mPresenterProvider) {
    return new ChooseStudentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseStudentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChooseStudentActivity instance, PMyClassFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

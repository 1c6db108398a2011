/*
 * Injects a TeacherOutLogPresenter into TeacherOutLogkotlin's mPresenter field, asking the
 * provider once per injectMembers call. create just wraps the provider in a new injector.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.home.attendance.parent.TeacherOutLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherOutLogkotlin_MembersInjector implements MembersInjector<TeacherOutLogkotlin> {
  private final Provider<TeacherOutLogPresenter> mPresenterProvider;

  public TeacherOutLogkotlin_MembersInjector(Provider<TeacherOutLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherOutLogkotlin> create(
      Provider<TeacherOutLogPresenter> mPresenterProvider) {
    return new TeacherOutLogkotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherOutLogkotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter cannot be private in TeacherOutLogkotlin.
   */
  public static void injectMPresenter(TeacherOutLogkotlin instance,
      TeacherOutLogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

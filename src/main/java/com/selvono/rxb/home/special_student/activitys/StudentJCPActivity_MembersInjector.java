/*
 * Dagger members injector for StudentJCPActivity: injectMembers pulls a CommonPresenter from its
 * provider and the static setter stores it in the activity's mPresenter field.
 */
package com.selvono.rxb.home.special_student.activitys;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentJCPActivity_MembersInjector implements MembersInjector<StudentJCPActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public StudentJCPActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentJCPActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new StudentJCPActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentJCPActivity instance) {
    // A new provider call per injection; sharing depends on how the presenter is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StudentJCPActivity instance, CommonPresenter mPresenter) {
    // Direct assignment, so mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}

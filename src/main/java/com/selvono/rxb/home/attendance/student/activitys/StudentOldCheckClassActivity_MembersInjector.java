/*
 * Dagger members injector that sets StudentOldCheckClassActivity's mPresenter field from a
 * CommonPresenter provider; create wraps the provider in a new injector.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentOldCheckClassActivity_MembersInjector implements MembersInjector<StudentOldCheckClassActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public StudentOldCheckClassActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentOldCheckClassActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new StudentOldCheckClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentOldCheckClassActivity instance) {
    // Asks the provider once per injected instance, so whether presenters are shared depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without an injector instance.
   */
  public static void injectMPresenter(StudentOldCheckClassActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

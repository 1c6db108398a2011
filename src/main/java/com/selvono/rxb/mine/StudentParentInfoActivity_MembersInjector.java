/*
 * Puts a CommonPresenter from the held Provider into a StudentParentInfoActivity's mPresenter
 * field. injectMembers asks the provider once per call, so whether screens share one presenter
 * depends on that provider. The static create and injectMPresenter let callers build the injector
 * or assign a known instance directly.
 */
package com.selvono.rxb.mine;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentParentInfoActivity_MembersInjector implements MembersInjector<StudentParentInfoActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public StudentParentInfoActivity_MembersInjector(
      Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentParentInfoActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new StudentParentInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentParentInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudentParentInfoActivity instance,
      CommonPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}

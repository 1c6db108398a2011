/*
 * A Dagger members injector that fills the mPresenter field of YiQingStudentContactListActivity
 * with a YiQingStudentContactListActivityPresenter. injectMembers calls the Provider's get once
 * per injection and passes the presenter to the static injectMPresenter, which does the plain
 * assignment. The static create builds the injector, and injectMPresenter can also set the field
 * without a Provider.
 */
package com.selvono.rxb.home.yiQingFenXi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YiQingStudentContactListActivity_MembersInjector implements MembersInjector<YiQingStudentContactListActivity> {
  private final Provider<YiQingStudentContactListActivityPresenter> mPresenterProvider;

  public YiQingStudentContactListActivity_MembersInjector(
      Provider<YiQingStudentContactListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YiQingStudentContactListActivity> create(
      Provider<YiQingStudentContactListActivityPresenter> mPresenterProvider) {
    return new YiQingStudentContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YiQingStudentContactListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      YiQingStudentContactListActivity instance,
      YiQingStudentContactListActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

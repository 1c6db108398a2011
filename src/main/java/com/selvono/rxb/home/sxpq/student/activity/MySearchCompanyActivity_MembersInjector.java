/*
 * Dagger members injector for MySearchCompanyActivity. It holds a Provider of
 * MySearchCompanyActivityPresenter, and each injectMembers call pulls a presenter and passes it to
 * injectMPresenter, which sets the activity's mPresenter field.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySearchCompanyActivity_MembersInjector implements MembersInjector<MySearchCompanyActivity> {
  private final Provider<MySearchCompanyActivityPresenter> mPresenterProvider;

  public MySearchCompanyActivity_MembersInjector(
      Provider<MySearchCompanyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySearchCompanyActivity> create(
      Provider<MySearchCompanyActivityPresenter> mPresenterProvider) {
    return new MySearchCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySearchCompanyActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly from the same package. The activity must keep mPresenter non-private
   * and typed as MySearchCompanyActivityPresenter or a supertype of it.
   */
  public static void injectMPresenter(MySearchCompanyActivity instance,
      MySearchCompanyActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

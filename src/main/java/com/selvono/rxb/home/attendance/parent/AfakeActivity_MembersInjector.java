/*
 * Supplies AfakeActivity with its CommonPresenter: injectMembers takes one presenter from the
 * provider given at construction and writes it into the activity's mPresenter field through
 * injectMPresenter.
 */
package com.selvono.rxb.home.attendance.parent;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfakeActivity_MembersInjector implements MembersInjector<AfakeActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AfakeActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfakeActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AfakeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfakeActivity instance) {
    // get() is called on every injectMembers call, so whether activities share a presenter depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AfakeActivity instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

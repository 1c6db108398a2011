/*
 * Dagger members injector for PGradeListActivity: it keeps a Provider of CommonPresenter and, on
 * each injection, takes one presenter from it and stores that presenter in the activity's
 * mPresenter field.
 */
package com.selvono.rxb.home.my_class.persiden_class;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PGradeListActivity_MembersInjector implements MembersInjector<PGradeListActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public PGradeListActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PGradeListActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new PGradeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PGradeListActivity instance) {
    // provider.get() is called once per injection, and the result goes straight to the static
    // setter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PGradeListActivity instance,
      CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

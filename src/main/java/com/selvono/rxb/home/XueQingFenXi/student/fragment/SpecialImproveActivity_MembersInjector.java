/*
 * Assigns a CommonPresenter from a stored Provider to a SpecialImproveActivity's mPresenter field.
 * The provider is kept untouched until injectMembers, which fetches one value and delegates to
 * injectMPresenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialImproveActivity_MembersInjector implements MembersInjector<SpecialImproveActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SpecialImproveActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialImproveActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SpecialImproveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialImproveActivity instance) {
    // Only this one field is written. Repeat calls overwrite the previous presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SpecialImproveActivity instance,
      CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the mPresenter field of a ShengXueGuiHuaActivity with a ShengXueGuiHuaPresenter:
 * injectMembers draws one from the stored provider and passes it to injectMPresenter, which
 * assigns it.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.ShengXueGuiHuaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShengXueGuiHuaActivity_MembersInjector implements MembersInjector<ShengXueGuiHuaActivity> {
  /**
   * Set once in the constructor and never changed, so one injector always uses one provider.
   */
  private final Provider<ShengXueGuiHuaPresenter> mPresenterProvider;

  public ShengXueGuiHuaActivity_MembersInjector(
      Provider<ShengXueGuiHuaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShengXueGuiHuaActivity> create(
      Provider<ShengXueGuiHuaPresenter> mPresenterProvider) {
    return new ShengXueGuiHuaActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * An exception from the provider leaves the field as it was.
   */
  @Override
  public void injectMembers(ShengXueGuiHuaActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShengXueGuiHuaActivity instance,
      ShengXueGuiHuaPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

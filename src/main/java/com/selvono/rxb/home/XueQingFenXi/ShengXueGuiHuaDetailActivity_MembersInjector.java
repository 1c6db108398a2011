/*
 * Supplies a ShengXueGuiHuaDetailActivity with its presenter: injectMembers takes one
 * LideShurenActivityPresent from the held provider and passes it to injectMPresent, which assigns
 * it.
 */
package com.selvono.rxb.home.XueQingFenXi;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShengXueGuiHuaDetailActivity_MembersInjector implements MembersInjector<ShengXueGuiHuaDetailActivity> {
  private final Provider<LideShurenActivityPresent> mPresentProvider;

  public ShengXueGuiHuaDetailActivity_MembersInjector(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<ShengXueGuiHuaDetailActivity> create(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    return new ShengXueGuiHuaDetailActivity_MembersInjector(mPresentProvider);
  }

  /**
   * The provider is asked anew on every call, so repeated injection overwrites any presenter set
   * earlier.
   */
  @Override
  public void injectMembers(ShengXueGuiHuaDetailActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Assigns the field directly, so mPresent must stay reachable from this package.
   */
  public static void injectMPresent(ShengXueGuiHuaDetailActivity instance,
      LideShurenActivityPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

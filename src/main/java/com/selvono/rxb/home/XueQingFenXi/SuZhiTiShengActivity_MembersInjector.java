/*
 * Injects a LideShurenActivityPresent into a SuZhiTiShengActivity: create stores a provider, and
 * each injectMembers call fetches one presenter and assigns it through injectMPresent.
 */
package com.selvono.rxb.home.XueQingFenXi;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuZhiTiShengActivity_MembersInjector implements MembersInjector<SuZhiTiShengActivity> {
  private final Provider<LideShurenActivityPresent> mPresentProvider;

  public SuZhiTiShengActivity_MembersInjector(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<SuZhiTiShengActivity> create(
      Provider<LideShurenActivityPresent> mPresentProvider) {
    return new SuZhiTiShengActivity_MembersInjector(mPresentProvider);
  }

  /**
   * Nothing is checked here; whatever the provider returns, null included, is written to the
   * activity.
   */
  @Override
  public void injectMembers(SuZhiTiShengActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can set it without a provider.
   */
  public static void injectMPresent(SuZhiTiShengActivity instance,
      LideShurenActivityPresent mPresent) {
    instance.mPresent = mPresent;
  }
}

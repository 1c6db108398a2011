/*
 * Dagger members injector that fills the CommonPresenter field of ParentRedEnvelopeHomeKotlin.
 * injectMembers takes one presenter from the stored provider and hands it to the static setter,
 * which writes it straight into the field.
 */
package com.selvono.rxb.home.red_envelope.parent;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentRedEnvelopeHomeKotlin_MembersInjector implements MembersInjector<ParentRedEnvelopeHomeKotlin> {
  private final Provider<CommonPresenter> mPresentProvider;

  public ParentRedEnvelopeHomeKotlin_MembersInjector(Provider<CommonPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<ParentRedEnvelopeHomeKotlin> create(
      Provider<CommonPresenter> mPresentProvider) {
    return new ParentRedEnvelopeHomeKotlin_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(ParentRedEnvelopeHomeKotlin instance) {
    // Each call asks the provider anew, so whether two screens share a presenter is decided by the
    // provider's binding.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(
      ParentRedEnvelopeHomeKotlin instance, CommonPresenter mPresent) {
    // A direct field write, so mPresent must stay non-private and visible to this package.
    instance.mPresent = mPresent;
  }
}

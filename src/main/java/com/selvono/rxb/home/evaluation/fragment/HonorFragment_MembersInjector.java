/*
 * Dagger members injector that sets the mPresent field of a HonorFragment. It takes the presenter
 * from the stored provider each time injectMembers runs.
 */
package com.selvono.rxb.home.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HonorFragment_MembersInjector implements MembersInjector<HonorFragment> {
  /**
   * The provider is asked anew on every injection, so whether fragments share a presenter depends
   * on its scope.
   */
  private final Provider<HonorFragmentPresenter> mPresentProvider;

  public HonorFragment_MembersInjector(Provider<HonorFragmentPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<HonorFragment> create(
      Provider<HonorFragmentPresenter> mPresentProvider) {
    return new HonorFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(HonorFragment instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * This static form lets callers that already have a presenter assign it without going through a
   * provider.
   */
  public static void injectMPresent(HonorFragment instance, HonorFragmentPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Fills YuJingFragment's mParesent field with a YuJingFragmentPresent from a Dagger Provider.
 * create wraps the provider, and injectMembers gets an instance and passes it to injectMParesent.
 */
package com.selvono.rxb.home.evaluation.fragment;

import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuJingFragment_MembersInjector implements MembersInjector<YuJingFragment> {
  private final Provider<YuJingFragmentPresent> mParesentProvider;

  public YuJingFragment_MembersInjector(Provider<YuJingFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<YuJingFragment> create(
      Provider<YuJingFragmentPresent> mParesentProvider) {
    return new YuJingFragment_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(YuJingFragment instance) {
    // get() is called on every injection, so sharing of instances depends on the provider's
    // binding.
    injectMParesent(instance, mParesentProvider.get());
  }

  public static void injectMParesent(YuJingFragment instance, YuJingFragmentPresent mParesent) {
    // Direct field write, so mParesent must be visible from this package.
    instance.mParesent = mParesent;
  }
}

/*
 * Fills a BuKaoFragment's mParesent field with a BuKaoFragmentPresent from a Provider. create
 * wraps the provider. The static injectMParesent assigns the field directly, so that field cannot
 * be private.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import com.selvono.rxb.home.XueQingFenXi.student.presenter.BuKaoFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuKaoFragment_MembersInjector implements MembersInjector<BuKaoFragment> {
  private final Provider<BuKaoFragmentPresent> mParesentProvider;

  public BuKaoFragment_MembersInjector(Provider<BuKaoFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<BuKaoFragment> create(
      Provider<BuKaoFragmentPresent> mParesentProvider) {
    return new BuKaoFragment_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(BuKaoFragment instance) {
    // Calls get once per injection. Whether fragments share one presenter depends on the
    // provider's binding.
    injectMParesent(instance, mParesentProvider.get());
  }

  public static void injectMParesent(BuKaoFragment instance,
      BuKaoFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

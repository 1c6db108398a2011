/*
 * Dagger MembersInjector that fills the mParesent field of TStudentReportFragment with a
 * YuJingFragmentPresent taken from the stored Provider.
 */
package com.selvono.rxb.home.yiQingFenXi.fragment;

import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TStudentReportFragment_MembersInjector implements MembersInjector<TStudentReportFragment> {
  private final Provider<YuJingFragmentPresent> mParesentProvider;

  public TStudentReportFragment_MembersInjector(Provider<YuJingFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<TStudentReportFragment> create(
      Provider<YuJingFragmentPresent> mParesentProvider) {
    return new TStudentReportFragment_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(TStudentReportFragment instance) {
    // Calls get() once per injection, so the provider's scope decides whether fragments share one
    // presenter or each gets a new one.
    injectMParesent(instance, mParesentProvider.get());
  }

  /**
   * Static entry that assigns a ready presenter without a provider, which means the field must be
   * visible from this package.
   */
  public static void injectMParesent(TStudentReportFragment instance,
      YuJingFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

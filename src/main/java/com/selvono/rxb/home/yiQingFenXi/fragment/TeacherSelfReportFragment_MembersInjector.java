/*
 * Dagger MembersInjector that sets the mParesent field of TeacherSelfReportFragment to a
 * YuJingFragmentPresent obtained from the stored Provider.
 */
package com.selvono.rxb.home.yiQingFenXi.fragment;

import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSelfReportFragment_MembersInjector implements MembersInjector<TeacherSelfReportFragment> {
  private final Provider<YuJingFragmentPresent> mParesentProvider;

  public TeacherSelfReportFragment_MembersInjector(
      Provider<YuJingFragmentPresent> mParesentProvider) {
    this.mParesentProvider = mParesentProvider;
  }

  public static MembersInjector<TeacherSelfReportFragment> create(
      Provider<YuJingFragmentPresent> mParesentProvider) {
    return new TeacherSelfReportFragment_MembersInjector(mParesentProvider);
  }

  @Override
  public void injectMembers(TeacherSelfReportFragment instance) {
    // One get() per injectMembers call, so the provider's scope decides whether repeated
    // injections receive the same presenter instance.
    injectMParesent(instance, mParesentProvider.get());
  }

  /**
   * Plain field assignment that callers already holding a presenter can use directly, and it
   * replaces any value set earlier.
   */
  public static void injectMParesent(TeacherSelfReportFragment instance,
      YuJingFragmentPresent mParesent) {
    instance.mParesent = mParesent;
  }
}

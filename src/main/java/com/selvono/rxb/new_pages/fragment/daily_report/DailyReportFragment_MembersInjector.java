/*
 * Sets the presenter of a DailyReportFragment during Dagger member injection, pulling a
 * DailyReportPresenter from the given provider and passing it to the base fragment's injector.
 */
package com.selvono.rxb.new_pages.fragment.daily_report;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyReportFragment_MembersInjector implements MembersInjector<DailyReportFragment> {
  private final Provider<DailyReportPresenter> mPresenterProvider;

  public DailyReportFragment_MembersInjector(Provider<DailyReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DailyReportFragment> create(
      Provider<DailyReportPresenter> mPresenterProvider) {
    return new DailyReportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DailyReportFragment instance) {
    // get() runs on every injection, so whether two fragments share a presenter depends only on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

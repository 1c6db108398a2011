/*
 * Supplies DailyReportPresenter objects to Dagger through a stateless factory whose single static
 * instance create() hands to every caller.
 */
package com.selvono.rxb.new_pages.fragment.daily_report;

import dagger.internal.Factory;

public final class DailyReportPresenter_Factory implements Factory<DailyReportPresenter> {
  private static final DailyReportPresenter_Factory INSTANCE = new DailyReportPresenter_Factory();

  @Override
  public DailyReportPresenter get() {
    return provideInstance();
  }

  public static DailyReportPresenter provideInstance() {
    return new DailyReportPresenter();
  }

  public static DailyReportPresenter_Factory create() {
    return INSTANCE;
  }

  public static DailyReportPresenter newDailyReportPresenter() {
    // Skips the factory object yet gives the same result as provideInstance, a fresh presenter on
    // every call.
    return new DailyReportPresenter();
  }
}

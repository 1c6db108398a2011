/*
 * Dagger factory for SchoolCurturePresenter, which has no dependencies. create hands out one
 * shared factory with no state, and get, provideInstance and newSchoolCurturePresenter each build
 * a new presenter with the no-argument constructor.
 */
package com.selvono.rxb.new_pages.fragment.school_curture;

import dagger.internal.Factory;

public final class SchoolCurturePresenter_Factory implements Factory<SchoolCurturePresenter> {
  private static final SchoolCurturePresenter_Factory INSTANCE = new SchoolCurturePresenter_Factory();

  @Override
  public SchoolCurturePresenter get() {
    return provideInstance();
  }

  public static SchoolCurturePresenter provideInstance() {
    return new SchoolCurturePresenter();
  }

  public static SchoolCurturePresenter_Factory create() {
    return INSTANCE;
  }

  public static SchoolCurturePresenter newSchoolCurturePresenter() {
    return new SchoolCurturePresenter();
  }
}

/*
 * Dagger factory for CurtureDetailPresenter, which takes no dependencies. create always returns
 * the one static INSTANCE, and get, provideInstance and newCurtureDetailPresenter each construct a
 * new presenter on every call.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail;

import dagger.internal.Factory;

public final class CurtureDetailPresenter_Factory implements Factory<CurtureDetailPresenter> {
  private static final CurtureDetailPresenter_Factory INSTANCE = new CurtureDetailPresenter_Factory();

  @Override
  public CurtureDetailPresenter get() {
    return provideInstance();
  }

  public static CurtureDetailPresenter provideInstance() {
    return new CurtureDetailPresenter();
  }

  public static CurtureDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static CurtureDetailPresenter newCurtureDetailPresenter() {
    return new CurtureDetailPresenter();
  }
}

/*
 * Creates BindPhonePresenter objects with the no-argument constructor; get, provideInstance and
 * newBindPhonePresenter each build a new one.
 */
package com.selvono.rxb.new_pages.fragment.bind_phone;

import dagger.internal.Factory;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  /**
   * With no fields to vary, a single shared factory serves every create call.
   */
  private static final BindPhonePresenter_Factory INSTANCE = new BindPhonePresenter_Factory();

  @Override
  public BindPhonePresenter get() {
    return provideInstance();
  }

  public static BindPhonePresenter provideInstance() {
    return new BindPhonePresenter();
  }

  public static BindPhonePresenter_Factory create() {
    return INSTANCE;
  }

  public static BindPhonePresenter newBindPhonePresenter() {
    return new BindPhonePresenter();
  }
}

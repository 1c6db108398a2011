/*
 * Produces CareSelectorPresenter objects through the no-argument constructor; get, provideInstance
 * and newCareSelectorPresenter each create a new presenter.
 */
package com.selvono.rxb.new_pages.fragment.care_selector;

import dagger.internal.Factory;

public final class CareSelectorPresenter_Factory implements Factory<CareSelectorPresenter> {
  /**
   * Stateless, so create always returns this same factory object.
   */
  private static final CareSelectorPresenter_Factory INSTANCE = new CareSelectorPresenter_Factory();

  @Override
  public CareSelectorPresenter get() {
    return provideInstance();
  }

  public static CareSelectorPresenter provideInstance() {
    return new CareSelectorPresenter();
  }

  public static CareSelectorPresenter_Factory create() {
    return INSTANCE;
  }

  public static CareSelectorPresenter newCareSelectorPresenter() {
    return new CareSelectorPresenter();
  }
}

/*
 * Produces FocusOnCarePresenter objects for Dagger from a stateless factory, so the single static
 * INSTANCE is enough for every binding.
 */
package com.selvono.rxb.new_pages.fragment.focus_on_care;

import dagger.internal.Factory;

public final class FocusOnCarePresenter_Factory implements Factory<FocusOnCarePresenter> {
  private static final FocusOnCarePresenter_Factory INSTANCE = new FocusOnCarePresenter_Factory();

  @Override
  public FocusOnCarePresenter get() {
    return provideInstance();
  }

  public static FocusOnCarePresenter provideInstance() {
    return new FocusOnCarePresenter();
  }

  public static FocusOnCarePresenter_Factory create() {
    return INSTANCE;
  }

  public static FocusOnCarePresenter newFocusOnCarePresenter() {
    // Identical in effect to provideInstance: a new presenter per call, with no factory object
    // involved.
    return new FocusOnCarePresenter();
  }
}

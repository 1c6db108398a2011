/*
 * Builds CopyPresenter objects for Dagger; the factory keeps no state, so one shared instance
 * serves every request.
 */
package com.selvono.rxb.new_pages.fragment.copy;

import dagger.internal.Factory;

public final class CopyPresenter_Factory implements Factory<CopyPresenter> {
  private static final CopyPresenter_Factory INSTANCE = new CopyPresenter_Factory();

  @Override
  public CopyPresenter get() {
    // Each call returns a brand-new presenter; nothing is cached.
    return provideInstance();
  }

  public static CopyPresenter provideInstance() {
    return new CopyPresenter();
  }

  public static CopyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CopyPresenter newCopyPresenter() {
    return new CopyPresenter();
  }
}

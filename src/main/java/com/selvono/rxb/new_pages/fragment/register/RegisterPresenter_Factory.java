/*
 * Builds RegisterPresenter objects for Dagger from a stateless factory whose single static
 * INSTANCE create() returns to all callers.
 */
package com.selvono.rxb.new_pages.fragment.register;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private static final RegisterPresenter_Factory INSTANCE = new RegisterPresenter_Factory();

  @Override
  public RegisterPresenter get() {
    return provideInstance();
  }

  public static RegisterPresenter provideInstance() {
    return new RegisterPresenter();
  }

  public static RegisterPresenter_Factory create() {
    return INSTANCE;
  }

  public static RegisterPresenter newRegisterPresenter() {
    // Same outcome as provideInstance: each call returns a brand-new presenter.
    return new RegisterPresenter();
  }
}

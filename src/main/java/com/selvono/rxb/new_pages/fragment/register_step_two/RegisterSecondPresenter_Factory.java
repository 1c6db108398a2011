/*
 * Dagger factory for RegisterSecondPresenter, which has no dependencies. create returns one shared
 * factory with no state, and get, provideInstance and newRegisterSecondPresenter each build a new
 * presenter with its no-argument constructor.
 */
package com.selvono.rxb.new_pages.fragment.register_step_two;

import dagger.internal.Factory;

public final class RegisterSecondPresenter_Factory implements Factory<RegisterSecondPresenter> {
  private static final RegisterSecondPresenter_Factory INSTANCE = new RegisterSecondPresenter_Factory();

  @Override
  public RegisterSecondPresenter get() {
    return provideInstance();
  }

  public static RegisterSecondPresenter provideInstance() {
    return new RegisterSecondPresenter();
  }

  public static RegisterSecondPresenter_Factory create() {
    return INSTANCE;
  }

  public static RegisterSecondPresenter newRegisterSecondPresenter() {
    return new RegisterSecondPresenter();
  }
}

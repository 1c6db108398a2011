/*
 * Makes ChooseClassPresenter objects with the no-argument constructor; get, provideInstance and
 * newChooseClassPresenter each return a newly built presenter.
 */
package com.selvono.rxb.new_pages.fragment.class_choose;

import dagger.internal.Factory;

public final class ChooseClassPresenter_Factory implements Factory<ChooseClassPresenter> {
  /**
   * The factory keeps no state, so this one instance is what create returns.
   */
  private static final ChooseClassPresenter_Factory INSTANCE = new ChooseClassPresenter_Factory();

  @Override
  public ChooseClassPresenter get() {
    return provideInstance();
  }

  public static ChooseClassPresenter provideInstance() {
    return new ChooseClassPresenter();
  }

  public static ChooseClassPresenter_Factory create() {
    return INSTANCE;
  }

  public static ChooseClassPresenter newChooseClassPresenter() {
    return new ChooseClassPresenter();
  }
}

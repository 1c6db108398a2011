/*
 * Creates ClassSelectorPresenter objects with the no-argument constructor; get, provideInstance
 * and newClassSelectorPresenter each build a new presenter.
 */
package com.selvono.rxb.new_pages.fragment.class_selector;

import dagger.internal.Factory;

public final class ClassSelectorPresenter_Factory implements Factory<ClassSelectorPresenter> {
  /**
   * Since the factory has no state, create hands back this single shared instance every time.
   */
  private static final ClassSelectorPresenter_Factory INSTANCE = new ClassSelectorPresenter_Factory();

  @Override
  public ClassSelectorPresenter get() {
    return provideInstance();
  }

  public static ClassSelectorPresenter provideInstance() {
    return new ClassSelectorPresenter();
  }

  public static ClassSelectorPresenter_Factory create() {
    return INSTANCE;
  }

  public static ClassSelectorPresenter newClassSelectorPresenter() {
    return new ClassSelectorPresenter();
  }
}

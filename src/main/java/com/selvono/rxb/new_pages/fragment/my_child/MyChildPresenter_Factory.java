/*
 * Creates MyChildPresenter objects for Dagger; having no state, the factory is kept as one static
 * INSTANCE returned by create().
 */
package com.selvono.rxb.new_pages.fragment.my_child;

import dagger.internal.Factory;

public final class MyChildPresenter_Factory implements Factory<MyChildPresenter> {
  private static final MyChildPresenter_Factory INSTANCE = new MyChildPresenter_Factory();

  @Override
  public MyChildPresenter get() {
    return provideInstance();
  }

  public static MyChildPresenter provideInstance() {
    // A new presenter is built on each call, so no two callers receive the same object from here.
    return new MyChildPresenter();
  }

  public static MyChildPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyChildPresenter newMyChildPresenter() {
    return new MyChildPresenter();
  }
}

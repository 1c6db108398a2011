/*
 * Builds AddStudentPresenter objects with the no-argument constructor; get, provideInstance and
 * newAddStudentPresenter each return a new presenter.
 */
package com.selvono.rxb.new_pages.fragment.add_student;

import dagger.internal.Factory;

public final class AddStudentPresenter_Factory implements Factory<AddStudentPresenter> {
  /**
   * The factory holds no state, so create hands out this one shared instance.
   */
  private static final AddStudentPresenter_Factory INSTANCE = new AddStudentPresenter_Factory();

  @Override
  public AddStudentPresenter get() {
    return provideInstance();
  }

  public static AddStudentPresenter provideInstance() {
    return new AddStudentPresenter();
  }

  public static AddStudentPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddStudentPresenter newAddStudentPresenter() {
    return new AddStudentPresenter();
  }
}

/*
 * Supplies StudentRegisterPresenter objects to Dagger through a field-less factory, so the static
 * INSTANCE returned by create() serves every request.
 */
package com.selvono.rxb.new_pages.fragment.parent_student_register;

import dagger.internal.Factory;

public final class StudentRegisterPresenter_Factory implements Factory<StudentRegisterPresenter> {
  private static final StudentRegisterPresenter_Factory INSTANCE = new StudentRegisterPresenter_Factory();

  @Override
  public StudentRegisterPresenter get() {
    // Funnels through provideInstance so that Dagger's path and direct static calls construct the
    // presenter identically.
    return provideInstance();
  }

  public static StudentRegisterPresenter provideInstance() {
    return new StudentRegisterPresenter();
  }

  public static StudentRegisterPresenter_Factory create() {
    return INSTANCE;
  }

  public static StudentRegisterPresenter newStudentRegisterPresenter() {
    return new StudentRegisterPresenter();
  }
}

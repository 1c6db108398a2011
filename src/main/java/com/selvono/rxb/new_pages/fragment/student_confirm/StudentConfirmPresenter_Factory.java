/*
 * Dagger factory for StudentConfirmPresenter, which needs no inputs. create returns the single
 * static INSTANCE, and get, provideInstance and newStudentConfirmPresenter each build a new
 * presenter with the no-argument constructor.
 */
package com.selvono.rxb.new_pages.fragment.student_confirm;

import dagger.internal.Factory;

public final class StudentConfirmPresenter_Factory implements Factory<StudentConfirmPresenter> {
  private static final StudentConfirmPresenter_Factory INSTANCE = new StudentConfirmPresenter_Factory();

  @Override
  public StudentConfirmPresenter get() {
    return provideInstance();
  }

  public static StudentConfirmPresenter provideInstance() {
    return new StudentConfirmPresenter();
  }

  public static StudentConfirmPresenter_Factory create() {
    return INSTANCE;
  }

  public static StudentConfirmPresenter newStudentConfirmPresenter() {
    return new StudentConfirmPresenter();
  }
}

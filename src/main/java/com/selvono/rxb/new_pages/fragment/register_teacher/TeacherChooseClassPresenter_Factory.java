/*
 * Dagger factory for TeacherChooseClassPresenter, which needs no inputs. create always returns the
 * single static INSTANCE, while get, provideInstance and newTeacherChooseClassPresenter each
 * return a newly constructed presenter rather than a cached one.
 */
package com.selvono.rxb.new_pages.fragment.register_teacher;

import dagger.internal.Factory;

public final class TeacherChooseClassPresenter_Factory implements Factory<TeacherChooseClassPresenter> {
  private static final TeacherChooseClassPresenter_Factory INSTANCE = new TeacherChooseClassPresenter_Factory();

  @Override
  public TeacherChooseClassPresenter get() {
    return provideInstance();
  }

  public static TeacherChooseClassPresenter provideInstance() {
    return new TeacherChooseClassPresenter();
  }

  public static TeacherChooseClassPresenter_Factory create() {
    return INSTANCE;
  }

  public static TeacherChooseClassPresenter newTeacherChooseClassPresenter() {
    return new TeacherChooseClassPresenter();
  }
}

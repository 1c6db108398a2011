/*
 * Hands Dagger new FindStudentPresenter objects; since the factory has no fields, create() always
 * returns the one static INSTANCE.
 */
package com.selvono.rxb.new_pages.fragment.find_student;

import dagger.internal.Factory;

public final class FindStudentPresenter_Factory implements Factory<FindStudentPresenter> {
  private static final FindStudentPresenter_Factory INSTANCE = new FindStudentPresenter_Factory();

  @Override
  public FindStudentPresenter get() {
    // Routes through provideInstance, so direct callers and Dagger share a single construction
    // path.
    return provideInstance();
  }

  public static FindStudentPresenter provideInstance() {
    return new FindStudentPresenter();
  }

  public static FindStudentPresenter_Factory create() {
    return INSTANCE;
  }

  public static FindStudentPresenter newFindStudentPresenter() {
    return new FindStudentPresenter();
  }
}

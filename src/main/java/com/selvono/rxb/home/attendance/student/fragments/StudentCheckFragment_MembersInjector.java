/*
 * Fills StudentCheckFragment's injected presenter field. It takes a provider in its constructor,
 * and injectMembers asks it for a presenter and writes that straight into mParesenter, so the
 * field cannot be private.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import com.selvono.rxb.home.attendance.student.VerticalPagerFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentCheckFragment_MembersInjector
    implements MembersInjector<StudentCheckFragment> {
  private final Provider<VerticalPagerFragmentPresenter> mParesenterProvider;

  public StudentCheckFragment_MembersInjector(
      Provider<VerticalPagerFragmentPresenter> mParesenterProvider) {
    this.mParesenterProvider = mParesenterProvider;
  }

  public static MembersInjector<StudentCheckFragment> create(
      Provider<VerticalPagerFragmentPresenter> mParesenterProvider) {
    return new StudentCheckFragment_MembersInjector(mParesenterProvider);
  }

  @Override
  public void injectMembers(StudentCheckFragment instance) {
    // A new get() call happens on every injection. Whether it returns a shared instance depends on
    // the provider's scope.
    injectMParesenter(instance, mParesenterProvider.get());
  }

  public static void injectMParesenter(StudentCheckFragment instance,
      VerticalPagerFragmentPresenter mParesenter) {
    instance.mParesenter = mParesenter;
  }
}

/*
 * Fills StudentJiangZhuangFragment's mPresent field with a StudentJiangZhuangFragmentPresenter
 * from a Dagger Provider. create builds the injector, and injectMembers gets a presenter from the
 * provider and passes it to injectMPresent.
 */
package com.selvono.rxb.home.evaluation.fragment;

import com.selvono.rxb.home.evaluation.presenter.StudentJiangZhuangFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentJiangZhuangFragment_MembersInjector implements MembersInjector<StudentJiangZhuangFragment> {
  private final Provider<StudentJiangZhuangFragmentPresenter> mPresentProvider;

  public StudentJiangZhuangFragment_MembersInjector(
      Provider<StudentJiangZhuangFragmentPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<StudentJiangZhuangFragment> create(
      Provider<StudentJiangZhuangFragmentPresenter> mPresentProvider) {
    return new StudentJiangZhuangFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(StudentJiangZhuangFragment instance) {
    // Calls get() on every injection, so which instance arrives depends on how the provider is
    // bound.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(StudentJiangZhuangFragment instance,
      StudentJiangZhuangFragmentPresenter mPresent) {
    // Package-level field write, so mPresent must not be private.
    instance.mPresent = mPresent;
  }
}

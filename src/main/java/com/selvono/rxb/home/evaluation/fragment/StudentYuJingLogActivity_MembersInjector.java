/*
 * Fills StudentYuJingLogActivity's mPresent field with a StudentPunishLogActivityPresenter from
 * the my_class package, taken from a Dagger Provider. injectMembers gets the presenter and passes
 * it to injectMPresent.
 */
package com.selvono.rxb.home.evaluation.fragment;

import com.selvono.rxb.home.my_class.StudentPunishLogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentYuJingLogActivity_MembersInjector implements MembersInjector<StudentYuJingLogActivity> {
  private final Provider<StudentPunishLogActivityPresenter> mPresentProvider;

  public StudentYuJingLogActivity_MembersInjector(
      Provider<StudentPunishLogActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<StudentYuJingLogActivity> create(
      Provider<StudentPunishLogActivityPresenter> mPresentProvider) {
    return new StudentYuJingLogActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(StudentYuJingLogActivity instance) {
    // get() runs once per injectMembers call, and the result depends on how the provider is bound.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(StudentYuJingLogActivity instance,
      StudentPunishLogActivityPresenter mPresent) {
    // The field is assigned directly, so mPresent must accept a StudentPunishLogActivityPresenter
    // and must not be private.
    instance.mPresent = mPresent;
  }
}

/*
 * Fills the mPresenter field of a ChooseTeacherThreeFloat with a ChooseTeacherThreeFloatPresenter.
 * The constructor and create only store the Provider, and nothing is fetched until injectMembers
 * runs. injectMembers calls get once and passes the result to injectMPresenter. That static method
 * assigns the field without checks, so passing null leaves the field null.
 */
package com.selvono.rxb.home.attendance.activity;

import com.selvono.rxb.home.attendance.parent.ChooseTeacherThreeFloatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTeacherThreeFloat_MembersInjector
    implements MembersInjector<ChooseTeacherThreeFloat> {
  private final Provider<ChooseTeacherThreeFloatPresenter> mPresenterProvider;

  public ChooseTeacherThreeFloat_MembersInjector(
      Provider<ChooseTeacherThreeFloatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseTeacherThreeFloat> create(
      Provider<ChooseTeacherThreeFloatPresenter> mPresenterProvider) {
    return new ChooseTeacherThreeFloat_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseTeacherThreeFloat instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChooseTeacherThreeFloat instance, ChooseTeacherThreeFloatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

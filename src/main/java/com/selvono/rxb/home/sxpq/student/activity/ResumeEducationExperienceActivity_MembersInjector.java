/*
 * Dagger members injector for ResumeEducationExperienceActivity. Its presenter type is
 * ResumeEducationExperiencePresenter, kept behind a Provider that injectMembers reads once per
 * call before injectMPresenter assigns the result to the activity's mPresenter field.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ResumeEducationExperiencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeEducationExperienceActivity_MembersInjector implements MembersInjector<ResumeEducationExperienceActivity> {
  private final Provider<ResumeEducationExperiencePresenter> mPresenterProvider;

  public ResumeEducationExperienceActivity_MembersInjector(
      Provider<ResumeEducationExperiencePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeEducationExperienceActivity> create(
      Provider<ResumeEducationExperiencePresenter> mPresenterProvider) {
    return new ResumeEducationExperienceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeEducationExperienceActivity instance) {
    // Because the fetch happens at injection time, each activity instance gets what the Provider
    // returns at that moment, shared or new depending on its scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResumeEducationExperienceActivity instance,
      ResumeEducationExperiencePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for ResumeJobExperienceActivity. It keeps a Provider of
 * ResumeJobExperienceActivityPresenter, and injectMembers gets a presenter from it and passes it
 * to injectMPresenter, which assigns the activity's mPresenter field.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ResumeJobExperienceActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeJobExperienceActivity_MembersInjector implements MembersInjector<ResumeJobExperienceActivity> {
  private final Provider<ResumeJobExperienceActivityPresenter> mPresenterProvider;

  public ResumeJobExperienceActivity_MembersInjector(
      Provider<ResumeJobExperienceActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeJobExperienceActivity> create(
      Provider<ResumeJobExperienceActivityPresenter> mPresenterProvider) {
    return new ResumeJobExperienceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeJobExperienceActivity instance) {
    // Runs get() each time, so calling injectMembers twice on one activity replaces the first
    // presenter with whatever the Provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResumeJobExperienceActivity instance,
      ResumeJobExperienceActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

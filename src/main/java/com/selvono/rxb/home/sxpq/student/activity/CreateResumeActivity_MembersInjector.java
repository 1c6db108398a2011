/*
 * Sets CreateResumeActivity's mPresenter for Dagger. injectMembers pulls a
 * CreateResumeActivityPresenter from the held Provider and assigns it via the static
 * injectMPresenter.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.CreateResumeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateResumeActivity_MembersInjector implements MembersInjector<CreateResumeActivity> {
  private final Provider<CreateResumeActivityPresenter> mPresenterProvider;

  public CreateResumeActivity_MembersInjector(
      Provider<CreateResumeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateResumeActivity> create(
      Provider<CreateResumeActivityPresenter> mPresenterProvider) {
    return new CreateResumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateResumeActivity instance) {
    // The presenter is fetched at injection time, not at construction, so the Provider only has to
    // be ready when the activity is injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateResumeActivity instance,
      CreateResumeActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

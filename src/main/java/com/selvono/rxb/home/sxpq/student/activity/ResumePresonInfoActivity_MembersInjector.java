/*
 * Fills ResumePresonInfoActivity's mPresenter for Dagger. The constructor or create() stores a
 * Provider of ResumePresonInfoActivityPresenter, and injectMembers fetches one presenter and hands
 * it to injectMPresenter for the field write.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonInfoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumePresonInfoActivity_MembersInjector implements MembersInjector<ResumePresonInfoActivity> {
  private final Provider<ResumePresonInfoActivityPresenter> mPresenterProvider;

  public ResumePresonInfoActivity_MembersInjector(
      Provider<ResumePresonInfoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumePresonInfoActivity> create(
      Provider<ResumePresonInfoActivityPresenter> mPresenterProvider) {
    return new ResumePresonInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumePresonInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct field assignment from this package, so mPresenter in the activity must stay
   * non-private. A null argument simply leaves the field null.
   */
  public static void injectMPresenter(ResumePresonInfoActivity instance,
      ResumePresonInfoActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets ResumeCertificateActivity's mPresenter for Dagger. injectMembers obtains a
 * ResumeCertificateActivityPresenter from the Provider given to the constructor or create(), then
 * hands it to injectMPresenter for the field write.
 */
package com.selvono.rxb.home.sxpq.student.activity;

import com.selvono.rxb.home.sxpq.student.presenters.ResumeCertificateActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeCertificateActivity_MembersInjector implements MembersInjector<ResumeCertificateActivity> {
  private final Provider<ResumeCertificateActivityPresenter> mPresenterProvider;

  public ResumeCertificateActivity_MembersInjector(
      Provider<ResumeCertificateActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeCertificateActivity> create(
      Provider<ResumeCertificateActivityPresenter> mPresenterProvider) {
    return new ResumeCertificateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeCertificateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and public, so it can assign a presenter directly. The activity's mPresenter must be
   * reachable from this package for the write to compile.
   */
  public static void injectMPresenter(ResumeCertificateActivity instance,
      ResumeCertificateActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

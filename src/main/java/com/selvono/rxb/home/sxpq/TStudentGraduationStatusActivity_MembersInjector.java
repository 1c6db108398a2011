/*
 * Gives TStudentGraduationStatusActivity its mPresenter, of type TFangXingShenPiActivityPresenter,
 * by reading it from a Provider during injection.
 */
package com.selvono.rxb.home.sxpq;

import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TStudentGraduationStatusActivity_MembersInjector implements MembersInjector<TStudentGraduationStatusActivity> {
  /**
   * Each injectMembers call reads this once; the provider's scope decides whether repeated
   * injections share one presenter.
   */
  private final Provider<TFangXingShenPiActivityPresenter> mPresenterProvider;

  public TStudentGraduationStatusActivity_MembersInjector(
      Provider<TFangXingShenPiActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TStudentGraduationStatusActivity> create(
      Provider<TFangXingShenPiActivityPresenter> mPresenterProvider) {
    return new TStudentGraduationStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TStudentGraduationStatusActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter for a presenter obtained elsewhere; it assigns the field directly, so the field
   * needs package visibility.
   */
  public static void injectMPresenter(TStudentGraduationStatusActivity instance,
      TFangXingShenPiActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

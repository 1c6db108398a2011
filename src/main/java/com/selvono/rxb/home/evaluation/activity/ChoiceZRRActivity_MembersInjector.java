/*
 * Dagger members injector that puts a ChoiceZRRActivityPresenter from its Provider into
 * ChoiceZRRActivity's mPresenter field.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.ChoiceZRRActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceZRRActivity_MembersInjector implements MembersInjector<ChoiceZRRActivity> {
  private final Provider<ChoiceZRRActivityPresenter> mPresenterProvider;

  public ChoiceZRRActivity_MembersInjector(
      Provider<ChoiceZRRActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceZRRActivity> create(
      Provider<ChoiceZRRActivityPresenter> mPresenterProvider) {
    return new ChoiceZRRActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceZRRActivity instance) {
    // Fetches the presenter from the provider on every call; the injector itself holds no
    // instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field assignment, so mPresenter must be visible from this package.
   */
  public static void injectMPresenter(
      ChoiceZRRActivity instance, ChoiceZRRActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

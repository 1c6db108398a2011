/*
 * Injects QuestionManagerActivity's mPresenter for Dagger. create wraps the provider in a new
 * injector, and injectMembers pulls a QuestionManagerActivityPresenter and stores it on the
 * instance.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionManagerActivity_MembersInjector
    implements MembersInjector<QuestionManagerActivity> {
  private final Provider<QuestionManagerActivityPresenter> mPresenterProvider;

  public QuestionManagerActivity_MembersInjector(
      Provider<QuestionManagerActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionManagerActivity> create(
      Provider<QuestionManagerActivityPresenter> mPresenterProvider) {
    return new QuestionManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionManagerActivity instance) {
    // The target field must be non-private and visible in this package for the direct assignment
    // in injectMPresenter to compile.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QuestionManagerActivity instance,
      QuestionManagerActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Writes a ClassCultureActivityDetailPresenter into a ClassCultureDetailActivity's mPresenter
 * field. The value comes from the stored Provider, asked once for each injectMembers call, so it
 * may be new or shared depending on that provider. create builds the injector statically, and
 * injectMPresenter does only the assignment, for a caller that already holds a presenter.
 */
package com.selvono.rxb.mine.class_culture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassCultureDetailActivity_MembersInjector implements MembersInjector<ClassCultureDetailActivity> {
  private final Provider<ClassCultureActivityDetailPresenter> mPresenterProvider;

  public ClassCultureDetailActivity_MembersInjector(
      Provider<ClassCultureActivityDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassCultureDetailActivity> create(
      Provider<ClassCultureActivityDetailPresenter> mPresenterProvider) {
    return new ClassCultureDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassCultureDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClassCultureDetailActivity instance,
      ClassCultureActivityDetailPresenter mPresenter) {
    // The field is assigned as given, with no null check.
    instance.mPresenter = mPresenter;
  }
}

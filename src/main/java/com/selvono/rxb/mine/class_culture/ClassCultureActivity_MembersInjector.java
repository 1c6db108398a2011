/*
 * Assigns a ClassCultureActivityPresenter from the stored Provider to a ClassCultureActivity's
 * mPresenter field. injectMembers fetches once per call, so whether activities share one presenter
 * is up to the provider. The static create and injectMPresenter let callers build the injector or
 * set a known presenter directly.
 */
package com.selvono.rxb.mine.class_culture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassCultureActivity_MembersInjector implements MembersInjector<ClassCultureActivity> {
  private final Provider<ClassCultureActivityPresenter> mPresenterProvider;

  public ClassCultureActivity_MembersInjector(
      Provider<ClassCultureActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassCultureActivity> create(
      Provider<ClassCultureActivityPresenter> mPresenterProvider) {
    return new ClassCultureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassCultureActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClassCultureActivity instance,
      ClassCultureActivityPresenter mPresenter) {
    // Assigns the field directly, so mPresenter has to be visible within this package.
    instance.mPresenter = mPresenter;
  }
}

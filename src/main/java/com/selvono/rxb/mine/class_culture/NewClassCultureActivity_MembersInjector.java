/*
 * Fills a NewClassCultureActivity's mPresent field with a NewClassCultureActivityPresenter from
 * the stored Provider. The target field is mPresent, not mPresenter, so the injector and its
 * static helper are named to match it. Each injectMembers call asks the provider once, and create
 * builds the injector without a constructor call.
 */
package com.selvono.rxb.mine.class_culture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewClassCultureActivity_MembersInjector implements MembersInjector<NewClassCultureActivity> {
  private final Provider<NewClassCultureActivityPresenter> mPresentProvider;

  public NewClassCultureActivity_MembersInjector(
      Provider<NewClassCultureActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<NewClassCultureActivity> create(
      Provider<NewClassCultureActivityPresenter> mPresentProvider) {
    return new NewClassCultureActivity_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(NewClassCultureActivity instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(NewClassCultureActivity instance,
      NewClassCultureActivityPresenter mPresent) {
    // Writes whatever it is given straight into mPresent, null included.
    instance.mPresent = mPresent;
  }
}

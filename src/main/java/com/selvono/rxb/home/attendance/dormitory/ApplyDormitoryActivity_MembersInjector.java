/*
 * Sets ApplyDormitoryActivity's mPresenter to a ClassContactActivityPresenter from a provider.
 * injectMembers asks the provider for a presenter on each call and passes it to the static setter.
 */
package com.selvono.rxb.home.attendance.dormitory;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyDormitoryActivity_MembersInjector implements MembersInjector<ApplyDormitoryActivity> {
  private final Provider<ClassContactActivityPresenter> mPresenterProvider;

  public ApplyDormitoryActivity_MembersInjector(Provider<ClassContactActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyDormitoryActivity> create(Provider<ClassContactActivityPresenter> mPresenterProvider) {
    return new ApplyDormitoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyDormitoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyDormitoryActivity instance,
      ClassContactActivityPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be visible to this class and cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}

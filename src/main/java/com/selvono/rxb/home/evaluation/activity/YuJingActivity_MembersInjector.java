/*
 * Dagger members injector for YuJingActivity. It fills mPresenter with a YuJingActivityPresent
 * pulled from the provider whenever injectMembers is called.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuJingActivity_MembersInjector implements MembersInjector<YuJingActivity> {
  private final Provider<YuJingActivityPresent> mPresenterProvider;

  public YuJingActivity_MembersInjector(Provider<YuJingActivityPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuJingActivity> create(
      Provider<YuJingActivityPresent> mPresenterProvider) {
    return new YuJingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YuJingActivity instance) {
    // The provider is asked once per injectMembers call; its scope decides whether instances
    // repeat.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so mPresenter must be non-private in YuJingActivity.
   */
  public static void injectMPresenter(YuJingActivity instance, YuJingActivityPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter field of a SecurityRangeActivity: injectMembers takes one presenter from the
 * stored provider and hands it to the static injectMPresenter, which writes the field directly.
 */
package com.selvono.sxpq.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityRangeActivity_MembersInjector implements MembersInjector<SecurityRangeActivity> {
  private final Provider<SecurityRangeActivityPresenter> mPresenterProvider;

  public SecurityRangeActivity_MembersInjector(
      Provider<SecurityRangeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecurityRangeActivity> create(
      Provider<SecurityRangeActivityPresenter> mPresenterProvider) {
    return new SecurityRangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecurityRangeActivity instance) {
    // Calls get() on every injection, so whether instances are reused depends on the provider
    // given to create.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SecurityRangeActivity instance,
      SecurityRangeActivityPresenter mPresenter) {
    // This is a direct field write that overwrites any earlier presenter.
    instance.mPresenter = mPresenter;
  }
}

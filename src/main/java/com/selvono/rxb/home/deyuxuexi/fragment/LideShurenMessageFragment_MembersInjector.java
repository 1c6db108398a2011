/*
 * Sets the presenter field of a LideShurenMessageFragment from a Dagger provider, which is how
 * mPresenter receives its value.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentMessagePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LideShurenMessageFragment_MembersInjector implements MembersInjector<LideShurenMessageFragment> {
  private final Provider<LideShurenFragmentMessagePresent> mPresenterProvider;

  public LideShurenMessageFragment_MembersInjector(
      Provider<LideShurenFragmentMessagePresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LideShurenMessageFragment> create(
      Provider<LideShurenFragmentMessagePresent> mPresenterProvider) {
    return new LideShurenMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LideShurenMessageFragment instance) {
    // Calls get once per injected fragment; whether that yields a new presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LideShurenMessageFragment instance,
      LideShurenFragmentMessagePresent mPresenter) {
    // Writes the field directly, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}

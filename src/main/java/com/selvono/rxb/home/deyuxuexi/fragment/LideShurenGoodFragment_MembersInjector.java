/*
 * Sets the presenter field of a LideShurenGoodFragment from a Dagger provider, which is how
 * mPresenter receives its value.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenGoodFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LideShurenGoodFragment_MembersInjector implements MembersInjector<LideShurenGoodFragment> {
  private final Provider<LideShurenGoodFragmentPresent> mPresenterProvider;

  public LideShurenGoodFragment_MembersInjector(Provider<LideShurenGoodFragmentPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LideShurenGoodFragment> create(Provider<LideShurenGoodFragmentPresent> mPresenterProvider) {
    return new LideShurenGoodFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LideShurenGoodFragment instance) {
    // Calls get once per injected fragment; whether that yields a new presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LideShurenGoodFragment instance,
      LideShurenGoodFragmentPresent mPresenter) {
    // Writes the field directly, so mPresenter must stay package-visible.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets LideShurenFragment's mPresenter from a Dagger Provider. injectMembers calls get() and
 * passes the value to the static injectMPresenter, which only assigns the field. The fragment's
 * mPresenterCreate calls the component's inject(this) and then returns mPresenter, so that field
 * has to be filled by the time inject returns.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LideShurenFragment_MembersInjector implements MembersInjector<LideShurenFragment> {
  private final Provider<LideShurenFragmentPresent> mPresenterProvider;

  public LideShurenFragment_MembersInjector(
      Provider<LideShurenFragmentPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LideShurenFragment> create(
      Provider<LideShurenFragmentPresent> mPresenterProvider) {
    return new LideShurenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LideShurenFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LideShurenFragment instance,
      LideShurenFragmentPresent mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

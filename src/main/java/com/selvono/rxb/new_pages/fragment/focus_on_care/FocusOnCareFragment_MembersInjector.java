/*
 * Gives a FocusOnCareFragment its presenter during Dagger member injection, fetching a
 * FocusOnCarePresenter from the stored provider and delegating the assignment to the base
 * fragment's injector.
 */
package com.selvono.rxb.new_pages.fragment.focus_on_care;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusOnCareFragment_MembersInjector implements MembersInjector<FocusOnCareFragment> {
  private final Provider<FocusOnCarePresenter> mPresenterProvider;

  public FocusOnCareFragment_MembersInjector(Provider<FocusOnCarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FocusOnCareFragment> create(
      Provider<FocusOnCarePresenter> mPresenterProvider) {
    return new FocusOnCareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FocusOnCareFragment instance) {
    // One get() call per injection: a singleton-scoped provider yields a shared presenter, an
    // unscoped one a new presenter each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Fills the presenter of a CopyFragment during Dagger member injection, drawing it from a
 * SchoolCurturePresenter provider instead of constructing one.
 */
package com.selvono.rxb.new_pages.fragment.copy;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyFragment_MembersInjector implements MembersInjector<CopyFragment> {
  /**
   * Stored unchecked; a null provider only fails, with a NullPointerException, once injectMembers
   * calls get().
   */
  private final Provider<SchoolCurturePresenter> mPresenterProvider;

  public CopyFragment_MembersInjector(Provider<SchoolCurturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CopyFragment> create(
      Provider<SchoolCurturePresenter> mPresenterProvider) {
    return new CopyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CopyFragment instance) {
    // The field write is left to the base fragment's injector, so the presenter lands in the field
    // the base class declares.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

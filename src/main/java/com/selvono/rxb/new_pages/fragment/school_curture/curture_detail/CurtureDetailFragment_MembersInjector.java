/*
 * Gives a CurtureDetailFragment its presenter through Dagger's MembersInjector interface. The
 * provider from create or the constructor is kept, and each injectMembers call takes a presenter
 * from it and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurtureDetailFragment_MembersInjector implements MembersInjector<CurtureDetailFragment> {
  private final Provider<CurtureDetailPresenter> mPresenterProvider;

  public CurtureDetailFragment_MembersInjector(
      Provider<CurtureDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CurtureDetailFragment> create(
      Provider<CurtureDetailPresenter> mPresenterProvider) {
    return new CurtureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CurtureDetailFragment instance) {
    // Each call invokes get() again, so presenter sharing between fragments follows the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

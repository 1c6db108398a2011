/*
 * Gives a SchoolCurtureFragment its presenter through Dagger's MembersInjector interface. The
 * provider passed to create is stored, and each injectMembers call fetches a presenter from it and
 * sets it with the shared BaseFragment_MembersInjector.injectMPresenter.
 */
package com.selvono.rxb.new_pages.fragment.school_curture;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolCurtureFragment_MembersInjector implements MembersInjector<SchoolCurtureFragment> {
  private final Provider<SchoolCurturePresenter> mPresenterProvider;

  public SchoolCurtureFragment_MembersInjector(
      Provider<SchoolCurturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolCurtureFragment> create(
      Provider<SchoolCurturePresenter> mPresenterProvider) {
    return new SchoolCurtureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolCurtureFragment instance) {
    // The provider is asked once per call, so each fragment gets whatever that provider's scoping
    // yields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a ChooseClassFragment its presenter. injectMembers pulls a ChooseClassPresenter from the
 * stored provider and delegates the assignment to the base fragment injector.
 */
package com.selvono.rxb.new_pages.fragment.class_choose;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseClassFragment_MembersInjector implements MembersInjector<ChooseClassFragment> {
  private final Provider<ChooseClassPresenter> mPresenterProvider;

  public ChooseClassFragment_MembersInjector(Provider<ChooseClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseClassFragment> create(Provider<ChooseClassPresenter> mPresenterProvider) {
    return new ChooseClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseClassFragment instance) {
    // Because the provider is asked on each call, its scope decides whether fragments end up
    // sharing one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

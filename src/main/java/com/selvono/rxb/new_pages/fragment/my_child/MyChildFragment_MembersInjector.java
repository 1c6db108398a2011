/*
 * Completes Dagger member injection for a MyChildFragment by taking a MyChildPresenter from the
 * provider and giving it to the base fragment's presenter injector.
 */
package com.selvono.rxb.new_pages.fragment.my_child;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChildFragment_MembersInjector implements MembersInjector<MyChildFragment> {
  private final Provider<MyChildPresenter> mPresenterProvider;

  public MyChildFragment_MembersInjector(Provider<MyChildPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyChildFragment> create(
      Provider<MyChildPresenter> mPresenterProvider) {
    return new MyChildFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyChildFragment instance) {
    // Calls get() on every injection, so presenter sharing across fragments follows the provider's
    // scope alone.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

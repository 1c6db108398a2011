/*
 * Dagger member injector that fills the fragment's mPresenter field. On each call, injectMembers
 * asks the provider for a presenter and passes it to the static injectMPresenter, which only
 * assigns it. Whether fragments share an instance therefore depends on the provider's scope.
 */
package com.selvono.rxb.mine;

import com.selvono.rxb.mine.presenters.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineFragment instance, MineFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

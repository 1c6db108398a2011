/*
 * Fills SearchBlueTooth's mPresenter with a CommonPresenter drawn from the provider. injectMembers
 * fetches one presenter per call and delegates to injectMPresenter. Injecting the same instance
 * twice replaces the field with whatever the provider returns the second time.
 */
package com.selvono.rxb.home;

import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBlueTooth_MembersInjector
    implements MembersInjector<SearchBlueTooth> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public SearchBlueTooth_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchBlueTooth> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new SearchBlueTooth_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchBlueTooth instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchBlueTooth instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

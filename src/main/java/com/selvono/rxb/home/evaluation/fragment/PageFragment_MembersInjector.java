package com.selvono.rxb.home.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills PageFragment's mPresent field with the presenter from a
 * stored provider. The provider is asked again on every injectMembers call.
 */
public final class PageFragment_MembersInjector implements MembersInjector<PageFragment> {
  private final Provider<PageFragmentPresenter> mPresentProvider;

  public PageFragment_MembersInjector(Provider<PageFragmentPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<PageFragment> create(
      Provider<PageFragmentPresenter> mPresentProvider) {
    return new PageFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(PageFragment instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  /**
   * Static entry point for assigning a presenter directly, bypassing the provider.
   */
  public static void injectMPresent(PageFragment instance, PageFragmentPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger members injector for VerticalPagerFragment. On each injectMembers call it takes a
 * presenter from the provider and assigns it to the fragment's package-visible mParesenter field.
 */
package com.selvono.rxb.home.attendance.student;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerticalPagerFragment_MembersInjector
    implements MembersInjector<VerticalPagerFragment> {
  private final Provider<VerticalPagerFragmentPresenter> mParesenterProvider;

  public VerticalPagerFragment_MembersInjector(
      Provider<VerticalPagerFragmentPresenter> mParesenterProvider) {
    this.mParesenterProvider = mParesenterProvider;
  }

  public static MembersInjector<VerticalPagerFragment> create(
      Provider<VerticalPagerFragmentPresenter> mParesenterProvider) {
    return new VerticalPagerFragment_MembersInjector(mParesenterProvider);
  }

  @Override
  public void injectMembers(VerticalPagerFragment instance) {
    // The provider is asked again on each injection; whether that yields a new presenter depends
    // on its binding.
    injectMParesenter(instance, mParesenterProvider.get());
  }

  public static void injectMParesenter(
      VerticalPagerFragment instance, VerticalPagerFragmentPresenter mParesenter) {
    instance.mParesenter = mParesenter;
  }
}

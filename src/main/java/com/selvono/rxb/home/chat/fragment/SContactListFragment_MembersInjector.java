/*
 * Dagger members injector that supplies SContactListFragment with a ClassContactActivityPresenter,
 * the same presenter type the contact list activity receives, storing it in the field named
 * mPresent.
 */
package com.selvono.rxb.home.chat.fragment;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SContactListFragment_MembersInjector
    implements MembersInjector<SContactListFragment> {
  private final Provider<ClassContactActivityPresenter> mPresentProvider;

  public SContactListFragment_MembersInjector(
      Provider<ClassContactActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<SContactListFragment> create(
      Provider<ClassContactActivityPresenter> mPresentProvider) {
    return new SContactListFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(SContactListFragment instance) {
    // One provider get per injection; the static injectMPresent then performs a plain field
    // assignment.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(
      SContactListFragment instance, ClassContactActivityPresenter mPresent) {
    instance.mPresent = mPresent;
  }
}

/*
 * Dagger members injector that gives StudentAddBanJiPingFenFragment its
 * NewAddBanJiPingFenActivityPresenter. injectMembers reads one presenter from the provider held
 * since construction and passes it to the static setter, which assigns the fragment's mPresent
 * field.
 */
package com.selvono.rxb.home.special_student.fragments;

import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAddBanJiPingFenFragment_MembersInjector implements MembersInjector<StudentAddBanJiPingFenFragment> {
  private final Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider;

  public StudentAddBanJiPingFenFragment_MembersInjector(
      Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<StudentAddBanJiPingFenFragment> create(
      Provider<NewAddBanJiPingFenActivityPresenter> mPresentProvider) {
    return new StudentAddBanJiPingFenFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(StudentAddBanJiPingFenFragment instance) {
    // The provider is asked on every injection; whether each fragment gets its own presenter
    // follows from the binding.
    injectMPresent(instance, mPresentProvider.get());
  }

  public static void injectMPresent(
      StudentAddBanJiPingFenFragment instance,
      NewAddBanJiPingFenActivityPresenter mPresent) {
    // Plain field write, so mPresent must remain non-private and reachable from this package.
    instance.mPresent = mPresent;
  }
}

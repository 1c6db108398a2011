/*
 * Dagger member injector for PresidentAfakeToFragment. injectMembers takes a
 * PresidentOutLogPresenter from the provider and stores it in the fragment's mPresenter field, so
 * this fragment uses the same presenter type as PresidentOutLog.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentAfakeToFragment_MembersInjector implements MembersInjector<PresidentAfakeToFragment> {
  private final Provider<PresidentOutLogPresenter> mPresenterProvider;

  public PresidentAfakeToFragment_MembersInjector(Provider<PresidentOutLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresidentAfakeToFragment> create(Provider<PresidentOutLogPresenter> mPresenterProvider) {
    return new PresidentAfakeToFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresidentAfakeToFragment instance) {
    // Provider.get runs on every call, so injecting the same fragment twice may give it a
    // different presenter unless the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static form lets a caller set the field with a presenter it already holds, without going
   * through the provider.
   */
  public static void injectMPresenter(PresidentAfakeToFragment instance,
      PresidentOutLogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

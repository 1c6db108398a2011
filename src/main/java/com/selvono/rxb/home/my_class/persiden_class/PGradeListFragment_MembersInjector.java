/*
 * Dagger members injector for PGradeListFragment: it holds a Provider of
 * PGradeListFragmentPresenter, and injectMembers assigns the instance that provider returns to the
 * fragment's mPresenter field.
 */
package com.selvono.rxb.home.my_class.persiden_class;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PGradeListFragment_MembersInjector implements MembersInjector<PGradeListFragment> {
  private final Provider<PGradeListFragmentPresenter> mPresenterProvider;

  public PGradeListFragment_MembersInjector(
      Provider<PGradeListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PGradeListFragment> create(
      Provider<PGradeListFragmentPresenter> mPresenterProvider) {
    return new PGradeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PGradeListFragment instance) {
    // Asks the provider on every call, and the static injectMPresenter does the assignment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PGradeListFragment instance,
      PGradeListFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector for TypeSearchActivity. It sets mPresenter from the provider;
 * TypeSearchActivity triggers this through its component's inject(this) call.
 */
package com.selvono.rxb.home.evaluation.activity;

import com.selvono.rxb.home.evaluation.presenter.TypeSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeSearchActivity_MembersInjector implements MembersInjector<TypeSearchActivity> {
  private final Provider<TypeSearchPresenter> mPresenterProvider;

  public TypeSearchActivity_MembersInjector(Provider<TypeSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TypeSearchActivity> create(
      Provider<TypeSearchPresenter> mPresenterProvider) {
    return new TypeSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TypeSearchActivity instance) {
    // Each injection asks the provider again; the binding's scope decides whether the same
    // presenter comes back.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Requires mPresenter to be non-private, since it is written here directly.
   */
  public static void injectMPresenter(TypeSearchActivity instance, TypeSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger members injector that sets the package-private myRxSearchPresenter field of MyRxSearch.
 * injectMembers takes a fresh value from the provider on each call, create builds the injector
 * from a provider, and the static inject method sets the field directly.
 */
package com.selvono.rxb.home.attendance.student;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRxSearch_MembersInjector implements MembersInjector<MyRxSearch> {
  private final Provider<MyRxSearchPresenter> myRxSearchPresenterProvider;

  public MyRxSearch_MembersInjector(Provider<MyRxSearchPresenter> myRxSearchPresenterProvider) {
    this.myRxSearchPresenterProvider = myRxSearchPresenterProvider;
  }

  public static MembersInjector<MyRxSearch> create(
      Provider<MyRxSearchPresenter> myRxSearchPresenterProvider) {
    return new MyRxSearch_MembersInjector(myRxSearchPresenterProvider);
  }

  @Override
  public void injectMembers(MyRxSearch instance) {
    injectMyRxSearchPresenter(instance, myRxSearchPresenterProvider.get());
  }

  public static void injectMyRxSearchPresenter(MyRxSearch instance,
      MyRxSearchPresenter myRxSearchPresenter) {
    instance.myRxSearchPresenter = myRxSearchPresenter;
  }
}

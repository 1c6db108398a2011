/*
 * Dagger-generated injector that fills HomeActivity's mPresenter field with a
 * NewMessageFragmentPresenter from a Provider. injectMembers asks the provider for a value on each
 * call and passes it to the static injectMPresenter. That method assigns the field directly, so
 * the field must not be private.
 */
package com.selvono.rxb;

import com.selvono.rxb.home.chat.NewMessageFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<NewMessageFragmentPresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<NewMessageFragmentPresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Whether get() yields a new presenter or a shared one depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.selvono.rxb.HomeActivity.mPresenter")
  public static void injectMPresenter(HomeActivity instance,
      NewMessageFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

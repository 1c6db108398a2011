/*
 * Dagger-generated injector that sets SplashKotlin's mPresenter field to a SplashKotlinPresenter.
 * injectMembers pulls a value from the provider on each call and passes it to the static
 * injectMPresenter. That method assigns the field directly, so the field must not be private.
 */
package com.selvono.rxb;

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
public final class SplashKotlin_MembersInjector implements MembersInjector<SplashKotlin> {
  private final Provider<SplashKotlinPresenter> mPresenterProvider;

  public SplashKotlin_MembersInjector(Provider<SplashKotlinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashKotlin> create(
      Provider<SplashKotlinPresenter> mPresenterProvider) {
    return new SplashKotlin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashKotlin instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.selvono.rxb.SplashKotlin.mPresenter")
  public static void injectMPresenter(SplashKotlin instance,
      SplashKotlinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

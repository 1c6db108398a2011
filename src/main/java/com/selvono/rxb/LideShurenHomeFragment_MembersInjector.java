/*
 * Dagger-generated injector that sets LideShurenHomeFragment's mPresent field to a
 * LideShurenHomeActivityPresent. injectMembers takes a value from the provider on each call and
 * hands it to the static injectMPresent. That method writes the field directly, so the field needs
 * at least package visibility.
 */
package com.selvono.rxb;

import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent;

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
public final class LideShurenHomeFragment_MembersInjector implements MembersInjector<LideShurenHomeFragment> {
  private final Provider<LideShurenHomeActivityPresent> mPresentProvider;

  public LideShurenHomeFragment_MembersInjector(
      Provider<LideShurenHomeActivityPresent> mPresentProvider) {
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<LideShurenHomeFragment> create(
      Provider<LideShurenHomeActivityPresent> mPresentProvider) {
    return new LideShurenHomeFragment_MembersInjector(mPresentProvider);
  }

  @Override
  public void injectMembers(LideShurenHomeFragment instance) {
    injectMPresent(instance, mPresentProvider.get());
  }

  @InjectedFieldSignature("com.selvono.rxb.LideShurenHomeFragment.mPresent")
  public static void injectMPresent(LideShurenHomeFragment instance,
      LideShurenHomeActivityPresent mPresent) {
    // A plain assignment: a second injection replaces the earlier presenter.
    instance.mPresent = mPresent;
  }
}

/*
 * Builds YuJingFragmentPresent instances on request by calling the module's
 * gprovideYuJingFragmentPresent with an RxApi and a Gson. get() forwards to provideInstance, which
 * reads both providers and hands their values to the static proxy. The proxy throws a
 * NullPointerException if the module method returns null. The fields are set once in the
 * constructor and only read afterwards, so one factory can serve repeated get() calls.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;
import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterMobule_GprovideYuJingFragmentPresentFactory implements Factory<YuJingFragmentPresent> {
  private final PresenterMobule module;

  private final Provider<RxApi> mapiProvider;

  private final Provider<Gson> gsonProvider;

  public PresenterMobule_GprovideYuJingFragmentPresentFactory(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.mapiProvider = mapiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public YuJingFragmentPresent get() {
    return provideInstance(module, mapiProvider, gsonProvider);
  }

  public static YuJingFragmentPresent provideInstance(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    return proxyGprovideYuJingFragmentPresent(module, mapiProvider.get(), gsonProvider.get());
  }

  public static PresenterMobule_GprovideYuJingFragmentPresentFactory create(
      PresenterMobule module, Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    return new PresenterMobule_GprovideYuJingFragmentPresentFactory(module, mapiProvider, gsonProvider);
  }

  public static YuJingFragmentPresent proxyGprovideYuJingFragmentPresent(PresenterMobule instance,
      RxApi mapi, Gson gson) {
    // checkNotNull turns a null from the module method into an exception here, so it never reaches
    // the code that receives the presenter.
    return Preconditions.checkNotNull(instance.gprovideYuJingFragmentPresent(mapi, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

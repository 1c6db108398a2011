/*
 * Supplies a YuJingDetailKotlinPresenter by delegating to the module's
 * gprovideYuJingDetailKotlinPresenter method. Each get() call takes an RxApi and a Gson from their
 * providers at that moment and passes them, with the module, to the static proxy. The proxy
 * rejects a null result with a NullPointerException carrying the message shown. The static
 * provideInstance and proxy methods let a caller that already holds the module or the dependencies
 * skip creating a factory.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;
import com.selvono.rxb.home.evaluation.presenter.YuJingDetailKotlinPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterMobule_GprovideYuJingDetailKotlinPresenterFactory implements Factory<YuJingDetailKotlinPresenter> {
  private final PresenterMobule module;

  private final Provider<RxApi> mapiProvider;

  private final Provider<Gson> gsonProvider;

  public PresenterMobule_GprovideYuJingDetailKotlinPresenterFactory(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.mapiProvider = mapiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public YuJingDetailKotlinPresenter get() {
    return provideInstance(module, mapiProvider, gsonProvider);
  }

  public static YuJingDetailKotlinPresenter provideInstance(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    // The providers are read here rather than in the constructor, so each presenter is built from
    // whatever the providers yield at call time.
    return proxyGprovideYuJingDetailKotlinPresenter(module, mapiProvider.get(), gsonProvider.get());
  }

  public static PresenterMobule_GprovideYuJingDetailKotlinPresenterFactory create(
      PresenterMobule module, Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    return new PresenterMobule_GprovideYuJingDetailKotlinPresenterFactory(module, mapiProvider, gsonProvider);
  }

  public static YuJingDetailKotlinPresenter proxyGprovideYuJingDetailKotlinPresenter(
      PresenterMobule instance, RxApi mapi, Gson gson) {
    return Preconditions.checkNotNull(instance.gprovideYuJingDetailKotlinPresenter(mapi, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

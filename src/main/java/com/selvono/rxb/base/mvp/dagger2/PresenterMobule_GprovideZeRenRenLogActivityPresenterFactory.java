/*
 * Produces a ZeRenRenLogActivityPresenter from the module's gprovideZeRenRenLogActivityPresenter,
 * feeding it an RxApi and a Gson taken from providers. Calls run get(), then provideInstance, then
 * the proxy, and each step only passes values along. create() is the static way to build the
 * factory from the same three inputs. A null returned by the module method is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.RxApi;

import com.google.gson.Gson;
import com.selvono.rxb.home.evaluation.presenter.ZeRenRenLogActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterMobule_GprovideZeRenRenLogActivityPresenterFactory implements Factory<ZeRenRenLogActivityPresenter> {
  private final PresenterMobule module;

  private final Provider<RxApi> mapiProvider;

  private final Provider<Gson> gsonProvider;

  public PresenterMobule_GprovideZeRenRenLogActivityPresenterFactory(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.mapiProvider = mapiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ZeRenRenLogActivityPresenter get() {
    return provideInstance(module, mapiProvider, gsonProvider);
  }

  public static ZeRenRenLogActivityPresenter provideInstance(PresenterMobule module,
      Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    // Both providers are queried on every call, RxApi first and then Gson because Java evaluates
    // arguments left to right, so a provider that builds new objects gives each presenter its own
    // pair.
    return proxyGprovideZeRenRenLogActivityPresenter(module, mapiProvider.get(), gsonProvider.get());
  }

  public static PresenterMobule_GprovideZeRenRenLogActivityPresenterFactory create(
      PresenterMobule module, Provider<RxApi> mapiProvider, Provider<Gson> gsonProvider) {
    return new PresenterMobule_GprovideZeRenRenLogActivityPresenterFactory(module, mapiProvider, gsonProvider);
  }

  public static ZeRenRenLogActivityPresenter proxyGprovideZeRenRenLogActivityPresenter(
      PresenterMobule instance, RxApi mapi, Gson gson) {
    return Preconditions.checkNotNull(instance.gprovideZeRenRenLogActivityPresenter(mapi, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

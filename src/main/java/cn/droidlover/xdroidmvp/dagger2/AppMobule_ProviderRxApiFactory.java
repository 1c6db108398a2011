/*
 * Dagger factory for the RxApi binding. get resolves the Retrofit and OkHttpClient providers and
 * hands both to AppMobule.providerRxApi, refusing a null result. Like the Retrofit factory it does
 * no caching of its own; the component's DoubleCheck wrapper makes the service a single instance.
 */
package cn.droidlover.xdroidmvp.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppMobule_ProviderRxApiFactory implements Factory<RxApi> {
  private final AppMobule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMobule_ProviderRxApiFactory(
      AppMobule module, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RxApi get() {
    return provideInstance(module, retrofitProvider, okHttpClientProvider);
  }

  public static RxApi provideInstance(
      AppMobule module, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Retrofit is resolved before the client. In this component both providers are
    // DoubleCheck-wrapped, and the Retrofit provider already pulled that same client.
    return proxyProviderRxApi(module, retrofitProvider.get(), okHttpClientProvider.get());
  }

  public static AppMobule_ProviderRxApiFactory create(
      AppMobule module, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMobule_ProviderRxApiFactory(module, retrofitProvider, okHttpClientProvider);
  }

  public static RxApi proxyProviderRxApi(AppMobule instance, Retrofit retrofit, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providerRxApi(retrofit, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

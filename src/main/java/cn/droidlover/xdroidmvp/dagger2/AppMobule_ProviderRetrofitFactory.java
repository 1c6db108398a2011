/*
 * Dagger factory for the Retrofit binding. get pulls an OkHttpClient from the supplied provider,
 * passes it to AppMobule.providerRetrofit and rejects a null result. It caches nothing itself;
 * DaggerAppCompcoent wraps it in DoubleCheck, so the module method runs once per component.
 */
package cn.droidlover.xdroidmvp.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppMobule_ProviderRetrofitFactory implements Factory<Retrofit> {
    private final AppMobule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppMobule_ProviderRetrofitFactory(
            AppMobule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, okHttpClientProvider);
    }

    public static Retrofit provideInstance(
            AppMobule module, Provider<OkHttpClient> okHttpClientProvider) {
        // Each call asks the provider again; behind DoubleCheck that yields the same client every
        // time.
        return proxyProviderRetrofit(module, okHttpClientProvider.get());
    }

    public static AppMobule_ProviderRetrofitFactory create(
            AppMobule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AppMobule_ProviderRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit proxyProviderRetrofit(AppMobule instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.providerRetrofit(okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

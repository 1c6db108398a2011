/*
 * Dagger component implementing AppCompcoent. The builder supplies an AppMobule, initialize wires
 * one factory per binding, and each accessor reads its provider. Every factory is wrapped in
 * DoubleCheck, so the first get builds the object and later gets, from any thread, return that
 * same instance for this component.
 */
package cn.droidlover.xdroidmvp.dagger2;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppCompcoent implements AppCompcoent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> providerRetrofitProvider;

  private Provider<RxApi> providerRxApiProvider;

  private Provider<Gson> provideGsonProvider;

  private DaggerAppCompcoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppCompcoent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppMobule_ProvideOkHttpClientFactory.create(builder.appMobule));
    this.providerRetrofitProvider =
        DoubleCheck.provider(
            AppMobule_ProviderRetrofitFactory.create(builder.appMobule, provideOkHttpClientProvider));
    this.providerRxApiProvider =
        DoubleCheck.provider(
            AppMobule_ProviderRxApiFactory.create(
                builder.appMobule, providerRetrofitProvider, provideOkHttpClientProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppMobule_ProvideGsonFactory.create(builder.appMobule));
  }

  @Override
  public Retrofit providerRetrofit() {
    return providerRetrofitProvider.get();
  }

  @Override
  public RxApi providerRxApi() {
    return providerRxApiProvider.get();
  }

  @Override
  public Gson providerGson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private AppMobule appMobule;

    private Builder() {}

    /**
     * Without an explicit module a default AppMobule is created, so create() and builder().build()
     * behave the same.
     */
    public AppCompcoent build() {
      if (appMobule == null) {
        this.appMobule = new AppMobule();
      }
      return new DaggerAppCompcoent(this);
    }

    public Builder appMobule(AppMobule appMobule) {
      this.appMobule = Preconditions.checkNotNull(appMobule);
      return this;
    }
  }
}

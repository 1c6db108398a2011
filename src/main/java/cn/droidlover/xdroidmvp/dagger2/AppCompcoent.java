/*
 * Singleton Dagger component built from AppMobule; each accessor returns that component's one
 * shared Retrofit, RxApi or Gson.
 */
package cn.droidlover.xdroidmvp.dagger2;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppMobule.class})
public interface AppCompcoent {
    Retrofit providerRetrofit();

    RxApi providerRxApi();

    public Gson providerGson();
}

/*
 * Dagger module that supplies the app-wide network stack. It builds one OkHttpClient with
 * timeouts, retry and two interceptors, and a Retrofit on BaseConstant.MESSAGE_URL that uses that
 * client with RxJava2 call adapting. It also supplies the RxApi service that Retrofit generates
 * and a Gson. Every binding is @Singleton, so within one component each object is built once, in
 * dependency order: client, then Retrofit, then RxApi.
 */
package cn.droidlover.xdroidmvp.dagger2;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppMobule {

    @Singleton
    @Provides
    public Retrofit providerRetrofit(OkHttpClient okHttpClient) {
        XLog.e("Retrofit  =================    ", "我允许了一次啊");

        // Retrofit consults converter factories in the order they are added, so
        // StringConverterFactory gets the first chance at each type before Gson.
        return new Retrofit.Builder()
                .baseUrl(BaseConstant.MESSAGE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    public RxApi providerRxApi(Retrofit retrofit, OkHttpClient okHttpClient) {

        XLog.e("我允许了一次啊");
        return retrofit.create(RxApi.class);
    }


    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new Logger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        // The second connectTimeout replaces the first, leaving a 30-second connect timeout.
        // Interceptors run in the order added, HeaderInterceptor before the BODY-level logger.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .connectTimeout(30 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        return client;
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        return new Gson();
    }
}

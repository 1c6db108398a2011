package com.quadanix.common.http;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * What RetrofitHelper and RetrofitLogic share: Retrofit services on the app's server
 * (BaseConstant.MESSAGE_URL) with one client and one reply converter; when that server changes
 * (a login on another server), the next service is made on the new one.
 */
public final class ServerRetrofit {

    private final OkHttpClient client;
    private final Converter.Factory converter;
    private Retrofit retrofit;

    public ServerRetrofit(OkHttpClient client, Converter.Factory converter) {
        this.client = client;
        this.converter = converter;
    }

    /** The client settings both share: 30 s to connect and to read, retries on a failed connection. */
    public static OkHttpClient.Builder clientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }

    public synchronized <T> T createService(Class<T> service) {
        String base = BaseConstant.MESSAGE_URL;
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}

package com.quadanix.common.http;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the attendance and feedback modules, on the app's server
 * (BaseConstant.MESSAGE_URL, whose API paths they share), with Gson replies and a 60 s write
 * timeout. When that server changes (a login on another server), the next service is made on the
 * new one (ServerRetrofit).
 */
public final class RetrofitHelper {

    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private final ServerRetrofit services = new ServerRetrofit(
            ServerRetrofit.clientBuilder().writeTimeout(60, TimeUnit.SECONDS).build(),
            GsonConverterFactory.create());

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        return services.createService(service);
    }
}

package com.selvono.rxb.net;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.net.convert.ResponseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Makes Retrofit services whose replies are HttpResponse envelopes (ResponseConverterFactory),
 * on the app's server (BaseConstant.MESSAGE_URL); after a switch of server the next service is
 * made on the new one.
 */
public final class RetrofitLogic {

    private static final RetrofitLogic INSTANCE = new RetrofitLogic();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    private Retrofit retrofit;

    private RetrofitLogic() {
    }

    public static RetrofitLogic instance() {
        return INSTANCE;
    }

    public synchronized <T> T createService(Class<T> service) {
        String base = BaseConstant.MESSAGE_URL;
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}

package com.selvono.rxb.net;

import com.quadanix.common.http.ServerRetrofit;
import com.selvono.rxb.net.convert.ResponseConverterFactory;

/**
 * Makes Retrofit services whose replies are HttpResponse envelopes (ResponseConverterFactory),
 * on the app's server (BaseConstant.MESSAGE_URL); after a switch of server the next service is
 * made on the new one (ServerRetrofit).
 */
public final class RetrofitLogic {

    private static final RetrofitLogic INSTANCE = new RetrofitLogic();

    private final ServerRetrofit services = new ServerRetrofit(
            ServerRetrofit.clientBuilder().build(), ResponseConverterFactory.create());

    private RetrofitLogic() {
    }

    public static RetrofitLogic instance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        return services.createService(service);
    }
}

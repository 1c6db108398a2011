/*
 * OkHttp interceptor that passes each request on unchanged and returns the downstream response as
 * is.
 */
package cn.droidlover.xdroidmvp.dagger2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

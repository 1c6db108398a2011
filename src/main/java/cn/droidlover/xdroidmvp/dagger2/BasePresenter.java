/*
 * Base for MVP presenters. It holds the injected RxApi and Gson, optionally a Retrofit rebuilt on
 * the presenter's own OkHttpClient, and a weak link to the attached view. attachV stores the view,
 * and getView and isViewAttached read it; they may see null after detachV or garbage collection.
 * The TLS pieces are static and built once at class load, while each presenter instance builds its
 * own OkHttpClient.
 */
package cn.droidlover.xdroidmvp.dagger2;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BasePresenter<T> implements IPresent<T> {
    protected Reference<T> mTReference;
    protected RxApi mApi;
    public Gson mGson;

    protected Retrofit mRetrofit;


    // Platform default trust manager, validates server certificate chains
    static X509TrustManager trustAllCertificates = defaultTrustManager();

    /**
     * Returns the first X509TrustManager that the platform default factory gives for the system
     * key store (null KeyStore). Any failure is thrown during static initialisation, so
     * BasePresenter then cannot load.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a TLSv1.2 context that trusts what trustAllCertificates trusts; the null arguments
     * select the provider's default key managers and random source.
     */
    private static SSLSocketFactory getUnsafeOkHttpClient() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

            sslContext.init(null, new TrustManager[]{trustAllCertificates}, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Defers each host check to the platform's default hostname verifier.
     */
    private static final HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

    /**
     * Built for each presenter instance before the constructor body runs, with 200-second timeouts
     * and the TLS settings above.
     */
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .sslSocketFactory(getUnsafeOkHttpClient(), trustAllCertificates)
            .hostnameVerifier(trustAllHostnames)
            .build();

    /**
     * mRetrofit stays null with this constructor.
     */
    public BasePresenter(RxApi rxApi, Gson gson) {
        mApi = rxApi;
        mGson = gson;
    }

    public BasePresenter(RxApi rxApi, Gson gson, Retrofit retrofit) {
        mApi = rxApi;
        mGson = gson;
        mRetrofit = retrofit;

        // Calls made through mRetrofit use this presenter's client with the same base URL. mApi
        // still comes from the injected Retrofit and its client.
        mRetrofit = mRetrofit.newBuilder().client(okHttpClient).baseUrl(mRetrofit.baseUrl()).build();
    }

    @Override
    public void attachV(T view) {
        // A weak reference means the presenter does not keep the view alive.
        mTReference = new WeakReference<T>(view);
    }

    public T getView(){
        if(mTReference == null)
            return null;
        return mTReference.get();
    }

    public boolean isViewAttached() {
        return mTReference != null && mTReference.get() != null;
    }

    @Override
    public void detachV() {
        if (mTReference != null) {
            mTReference.clear();
            mTReference = null;
        }
    }
}

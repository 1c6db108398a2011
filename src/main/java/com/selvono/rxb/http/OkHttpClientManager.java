package com.selvono.rxb.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's plain HTTP client (one OkHttpClient). Every call is asynchronous; its callback runs on
 * the main thread, with the reply body as text (onResponse) or the failure (onError, also for a
 * reply that is not 2xx). A callback holds its screen weakly (ResultCallback), so a closed screen
 * is not kept alive by a running request.
 */
public class OkHttpClientManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile OkHttpClientManager instance;

    /** The shared client, also used directly for blocking uploads. */
    public final OkHttpClient mOkHttpClient;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static OkHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientManager.class) {
                if (instance == null) {
                    instance = new OkHttpClientManager();
                }
            }
        }
        return instance;
    }

    /** A form field. */
    public static class Param {
        public String key;
        public String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * What a request reports, on the main thread. T is the reply type (the body's text); A the
     * screen the callback works for, held weakly: ref.get() is null once it is gone.
     */
    public abstract static class ResultCallback<T, A> {

        private final WeakReference<A> reference;

        public ResultCallback(WeakReference<A> reference) {
            this.reference = reference;
        }

        /** The request failed (no connection, time-out, a reply that is not 2xx). */
        public void onError(WeakReference<A> ref, Request request, Exception e) {
            XLog.e("OkHttpClientManager", "request failed: " + (request == null ? "" : request.url()), e);
        }

        /**
         * The reply. By default, when it is the server's envelope with the success status
         * ("status" 1), doRightResponse gets it with its parsed JSON.
         */
        public void onResponse(WeakReference<A> ref, T response) {
            if (!(response instanceof String)) {
                return;
            }
            String text = (String) response;
            try {
                JSONObject json = new JSONObject(text);
                if (json.has("status") && json.optInt("status", -1) == Constant.ResponseStatus.SUCCE.ordinal()) {
                    doRightResponse(text, json);
                }
            } catch (JSONException notJson) {
                // a reply that is not JSON is for onResponse overrides alone
            }
        }

        /** A successful envelope reply (see onResponse). */
        public void doRightResponse(String result, JSONObject jsonObject) {
        }

        WeakReference<A> reference() {
            return reference;
        }
    }

    // ---- GET ----

    public static void getAsyn(String url, ResultCallback callback) {
        getInstance().get(url, null, callback);
    }

    /** GET with params added to the URL's query. */
    public static void getAsyn(String url, ResultCallback callback, Map<String, ?> params) {
        getInstance().get(url, params, callback);
    }

    /** GET whose query values may be of any type (their text is sent). */
    public static void getAsyncAny(String url, ResultCallback callback, Map<String, ?> params) {
        getInstance().get(url, params, callback);
    }

    // ---- POST ----

    /** POST of params as a form (application/x-www-form-urlencoded). */
    public static void postAsyn(String url, ResultCallback callback, Map<String, ?> params) {
        OkHttpClientManager m = getInstance();
        m.enqueue(new Request.Builder().url(url).post(form(params)).build(), callback);
    }

    /** POST of params as a JSON object (values of any type, lists too). */
    public static void postAsyncAny(String url, ResultCallback callback, Map<String, ?> params) {
        OkHttpClientManager m = getInstance();
        String json = params == null ? "{}" : m.gson.toJson(params);
        m.enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), callback);
    }

    /**
     * Multipart POST of params and the media files: pictures as "photo", videos as "video", audio
     * as "music" (by the media's type); a medium without a readable file is skipped.
     */
    public static void postAsyn(String url, ResultCallback callback, List<LocalMedia> files, Map<String, ?> params) throws IOException {
        MultipartBody.Builder body = multipart(params);
        if (files != null) {
            for (LocalMedia media : files) {
                File file = mediaFile(media);
                if (file == null) {
                    continue;
                }
                String name;
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case 1:
                        name = "photo";
                        break;
                    case 2:
                        name = "video";
                        break;
                    case 3:
                        name = "music";
                        break;
                    default:
                        continue;
                }
                body.addFormDataPart(name, file.getName(), fileBody(file));
            }
        }
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /** Multipart POST of params and files, files[i] under the part name fileKeys[i]. */
    public static void postAsyn(String url, ResultCallback callback, File[] files, String[] fileKeys, Map<String, ?> params) throws IOException {
        MultipartBody.Builder body = multipart(params);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file == null) {
                    continue;
                }
                checkReadable(file);
                String key = fileKeys != null && i < fileKeys.length ? fileKeys[i] : "file";
                body.addFormDataPart(key, file.getName(), fileBody(file));
            }
        }
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /** Multipart POST of one file under fileKey, with the params as text parts. */
    public static void postAsyn(String url, ResultCallback callback, File file, String fileKey, Param... params) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param p : params) {
                if (p != null && p.key != null && p.value != null) {
                    body.addFormDataPart(p.key, p.value);
                }
            }
        }
        if (file != null) {
            checkReadable(file);
            body.addFormDataPart(fileKey, file.getName(), fileBody(file));
        }
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    // ---- download ----

    /**
     * Downloads url into the folder destFileDir (made when missing), named after the URL's last
     * path segment; onResponse gets the saved file's path.
     */
    public static void downloadAsyn(final String url, final String destFileDir, final ResultCallback callback) {
        final OkHttpClientManager m = getInstance();
        final Request request = new Request.Builder().url(url).build();
        m.mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                m.deliverError(callback, request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = new File(destFileDir);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot make " + dir);
                    }
                    File file = new File(dir, fileName(response.request().url()));
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    m.deliverResponse(callback, file.getAbsolutePath());
                } catch (IOException e) {
                    m.deliverError(callback, request, e);
                }
            }
        });
    }

    // ---- internals ----

    private void get(String url, Map<String, ?> params, ResultCallback callback) {
        Request.Builder request = new Request.Builder();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(callback, null, new IOException("not an http(s) URL: " + url));
            return;
        }
        HttpUrl.Builder withQuery = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    withQuery.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        enqueue(request.url(withQuery.build()).get().build(), callback);
    }

    private void enqueue(final Request request, final ResultCallback callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        deliverError(callback, request, new IOException("HTTP " + response.code() + ": " + text));
                        return;
                    }
                    deliverResponse(callback, text);
                } catch (IOException e) {
                    deliverError(callback, request, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(final ResultCallback callback, final String text) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> callback.onResponse(callback.reference(), text));
    }

    @SuppressWarnings("unchecked")
    private void deliverError(final ResultCallback callback, final Request request, final Exception e) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> callback.onError(callback.reference(), request, e));
    }

    private static RequestBody form(Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return form.build();
    }

    private static MultipartBody.Builder multipart(Map<String, ?> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return body;
    }

    private static File mediaFile(LocalMedia media) {
        if (media == null) {
            return null;
        }
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getCutPath();
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.canRead() ? file : null;
    }

    private static void checkReadable(File file) throws IOException {
        if (!file.canRead()) {
            throw new IOException("cannot read " + file);
        }
    }

    private static RequestBody fileBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }

    private static String fileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(name) ? "download" : name;
    }
}

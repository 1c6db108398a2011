/*
 * intercept reads the level once, logs the outgoing request, then times chain.proceed and logs the
 * reply, and returns the response it got. logHeaders, isText and charset are the shared helpers
 * for header lines, for the choice between printing a body and giving its size, and for decoding.
 * The level is the only mutable state, and setLevel may change it from another thread.
 */
package cn.droidlover.xdroidmvp.dagger2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its reply through a Logger: NONE nothing, BASIC the request line and the
 * status with the time taken, HEADERS also the headers, BODY also the text bodies (multipart and
 * binary bodies are named by size only). The reply body is read without being consumed.
 */
public final class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile and NONE by default, so nothing is logged until setLevel is called, and a change
     * from any thread is seen by the next request.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once, so one exchange is logged at one level even if setLevel runs meanwhile.
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // BODY implies HEADERS; BASIC sets neither flag and logs only the two summary lines.
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean bodies = level == Level.BODY;

        RequestBody body = request.body();
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (body != null) {
            out.append(" (").append(body.contentLength()).append("-byte body)");
        }
        logger.log(out.toString());
        if (headers) {
            logHeaders(request.headers());
        }
        if (bodies && body != null) {
            MediaType type = body.contentType();
            if (isText(type)) {
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer to read it as text; the request still
                // carries the body for proceed.
                body.writeTo(buffer);
                logger.log(buffer.readString(charset(type)));
            } else {
                logger.log("(" + type + " body, " + body.contentLength() + " bytes)");
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logged and rethrown, so the caller gets the same failure.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + ms + "ms)");
        if (headers) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (bodies && responseBody != null) {
            MediaType type = responseBody.contentType();
            // Unlike the request side, a reply with no content type is printed as text.
            if (type == null || isText(type)) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body, then reads a clone so the bytes stay in the source for
                // the caller.
                source.request(Long.MAX_VALUE);
                logger.log(source.getBuffer().clone().readString(charset(type)));
            } else {
                logger.log("(" + type + " body, " + responseBody.contentLength() + " bytes)");
            }
        }
        return response;
    }

    private void logHeaders(Headers h) {
        for (int i = 0; i < h.size(); i++) {
            logger.log(h.name(i) + ": " + h.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String sub = type.subtype().toLowerCase();
        // Example: application/vnd.api+json matches by its json subtype, while image/png matches
        // nothing and is logged by size.
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml")
                || sub.contains("x-www-form-urlencoded") || sub.contains("html") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        // Example: text/plain; charset=ISO-8859-1 decodes as ISO-8859-1, while application/json or
        // a null type decodes as UTF-8.
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}

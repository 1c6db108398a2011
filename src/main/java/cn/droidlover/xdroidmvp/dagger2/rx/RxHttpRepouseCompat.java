package cn.droidlover.xdroidmvp.dagger2.rx;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Prepares an RxApi request for a screen: compatResult() runs the request on the I/O threads,
 * delivers the reply text on the main thread, and turns an HTTP error into an ApiException with
 * the server's code and msg when its body is the usual envelope.
 */
public final class RxHttpRepouseCompat {

    private RxHttpRepouseCompat() {
    }

    /** The server's reply envelope: {"status":1,"code":200,"msg":"…","returnValue":…}. */
    public static class Result<T> {
        public int status;
        public int code;
        public String msg;
        public T returnValue;

        public int getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public T getReturnValue() {
            return returnValue;
        }
    }

    /** A failed request: the HTTP status (or the envelope's code) and the message to show. */
    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String msg, Throwable cause) {
            super(msg, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static <T> ObservableTransformer<T, String> compatResult() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(body -> body instanceof ResponseBody ? ((ResponseBody) body).string() : String.valueOf(body))
                .onErrorResumeNext((Throwable e) -> Observable.error(toApiException(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Throwable toApiException(Throwable e) {
        if (!(e instanceof HttpException)) {
            return e;
        }
        HttpException http = (HttpException) e;
        int code = http.code();
        String msg = "服务器异常，请稍后再试";
        try {
            ResponseBody error = http.response() == null ? null : http.response().errorBody();
            if (error != null) {
                Result<?> result = new Gson().fromJson(error.string(), Result.class);
                if (result != null && result.code != 0) {
                    code = result.code;
                }
                if (result != null && result.msg != null && !result.msg.isEmpty()) {
                    msg = result.msg;
                }
            }
        } catch (java.io.IOException | JsonParseException | IllegalStateException notAnEnvelope) {
            // the plain message stays
        }
        return new ApiException(code, msg, e);
    }
}

package com.quadanix.common.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException: the server's own code and message for a
 * ServerException, the HTTP status for an HTTP error, and fixed codes for the rest.
 */
public final class ExceptionEngine {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT = 1003;

    private ExceptionEngine() {
    }

    public static ApiException getApiException(Throwable e) {
        if (e instanceof ServerException) {
            ServerException server = (ServerException) e;
            return new ApiException(e, server.getCode(), server.getMsg());
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code(), "服务器异常，请稍后再试");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}

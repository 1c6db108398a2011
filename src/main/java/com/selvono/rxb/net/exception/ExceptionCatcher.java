/*
 * Maps any Throwable from a network call to a NetException that holds a numeric code and a short
 * user message. The exception type is tested in a fixed order, and anything not matched falls back
 * to an unknown-error result. HTTP errors keep their status, server errors keep their own code,
 * and the local categories use codes 1001 to 1006.
 */
package com.selvono.rxb.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionCatcher {
		/**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;



    public static NetException handleException(Throwable e){
        NetException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new NetException(e, httpException.code());
            // All case labels fall through to default, so every status gets the same message; for
            // example, a 404 yields code 404 with 服务器异常.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setMsg("服务器异常");
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //自定义错误
            ServerException resultException = (ServerException) e;
            // A ServerException passes through with the code and message it was built with; for
            // example, an envelope with code 4001 rejected by the converter gives code 4001 and
            // message 解析错误.
            ex = new NetException(resultException,resultException.getErrCode());
            ex.setMsg(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ex = new NetException(e,1002);
            ex.setMsg("内容有误");
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new NetException(e,1005);
            ex.setMsg("找不到服务器");
            return ex;
        } else if (e instanceof FileNotFoundException){
            //文件不存在
        	ex = new NetException(e,1006);
        	 ex.setMsg("文件不存在");
            return ex;
        }  else if (e instanceof ConnectException || e instanceof SocketTimeoutException){
            //连接失败
        	ex = new NetException(e,1003);
        	ex.setMsg("网络连接失败");
            return ex;
        } else {
            //未知错误
        	e.printStackTrace();
        	// Only this fallback prints the stack trace, because no category above describes the
        	// failure; it uses code 1001.
        	ex = new NetException(e,1001);
        	ex.setMsg("未知错误");
            return ex;
        }

    }

}

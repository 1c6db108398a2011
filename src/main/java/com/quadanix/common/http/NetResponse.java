package com.quadanix.common.http;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of the attendance and feedback requests: code (200 = success), a message and the
 * data. The server's envelope names them msg and returnValue; message and data are read too.
 */
public class NetResponse<T> {

    private int code;

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    @SerializedName(value = "data", alternate = {"returnValue"})
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

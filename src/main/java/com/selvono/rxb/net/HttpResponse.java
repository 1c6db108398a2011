package com.selvono.rxb.net;

/**
 * The server's reply envelope: {"status":1,"code":200,"msg":"…","returnValue":…}. Success is
 * status 1 (Constant.ResponseStatus.SUCCE) with code 200 (2000 on some services).
 */
public class HttpResponse<T> {

    private int status;
    private int code;
    private String msg;
    private T returnValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }
}

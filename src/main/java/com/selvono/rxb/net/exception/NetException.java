package com.selvono.rxb.net.exception;

/** A failed request as the screens see it: a numeric code (HTTP status or 100x) and a message to show. */
public class NetException extends Exception {

    private final int code;
    private String msg;

    public NetException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg != null ? msg : super.getMessage();
    }
}

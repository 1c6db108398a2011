package com.selvono.rxb.home.beans;

/** The reply envelope of the replies whose status is a number (which number means success is each reply's own): status, msg and the payload returnValue. */
public class IntStatusRespBean<T> {
    public int status;
    public String msg;
    public T returnValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

package com.selvono.rxb.home.beans;

/** The plain reply envelope: status (Constant.ResponseStatus.SUCCE.ordinal() = success), msg, and returnValue as text. */
public class BasicResultBean {
    public int status;
    public String msg;
    public String code;
    public String returnValue;

    public BasicResultBean() {
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

}

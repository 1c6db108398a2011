package com.selvono.rxb.home.beans;

/** The plain reply envelope: status (Constant.ResponseStatus.SUCCE.ordinal() = success), msg, and returnValue as text. */
public class BasicResultBean extends IntStatusRespBean<String> {

    public String code;

    public BasicResultBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}

package com.selvono.rxb.home.beans;

/**
 * The reply envelope (status, code, msg; BaseRespBean) with its payload returnValue, shared by the replies whose
 * status is text; T is the payload's type as the JSON carries it.
 */
public class RespBean<T> extends BaseRespBean {
    public T returnValue;

    public T getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }
}

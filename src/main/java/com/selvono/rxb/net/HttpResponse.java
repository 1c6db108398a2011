package com.selvono.rxb.net;

import com.selvono.rxb.home.beans.IntStatusRespBean;

/**
 * The server's reply envelope: {"status":1,"code":200,"msg":"…","returnValue":…}. Success is
 * status 1 (Constant.ResponseStatus.SUCCE) with code 200 (2000 on some services).
 */
public class HttpResponse<T> extends IntStatusRespBean<T> {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}

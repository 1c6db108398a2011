package com.selvono.rxb.home.beans;

/** The reply envelope the dormitory and rating replies extend: status, code, msg. */
public class BaseRespBean {
    public String status;
    public String code;
    public String msg;

    public BaseRespBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}

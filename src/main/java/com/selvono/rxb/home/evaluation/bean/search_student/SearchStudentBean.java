package com.selvono.rxb.home.evaluation.bean.search_student;

/** The student search reply: status "0" = success, code "200"/"2000" = handled. */
public class SearchStudentBean {
    public String status;
    public String code;
    public String msg;
    public ReturnValuebean returnValue;

    public SearchStudentBean() {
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

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }

}

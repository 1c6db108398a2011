package com.selvono.rxb.home;

import java.util.List;

/** Students with their Bluetooth tags (the class roll call scans for them); status 0 = success. */
public class StudentBlueBean {
    public int status;
    public String msg;
    public List<StudentBlueReturnValuebean> returnValue;

    public StudentBlueBean() {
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

    public List<StudentBlueReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<StudentBlueReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

}

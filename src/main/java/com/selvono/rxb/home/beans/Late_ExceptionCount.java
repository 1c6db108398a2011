package com.selvono.rxb.home.beans;

import java.util.List;

/** Attendance exception totals by type (late, absent ...). */
public class Late_ExceptionCount {
    public String status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public Late_ExceptionCount() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValuebean {
        public String typeName;
        public int totalTimes;

        public ReturnValuebean() {
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

    }
}

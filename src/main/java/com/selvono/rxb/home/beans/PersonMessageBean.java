package com.selvono.rxb.home.beans;

/** The people a message can go to; the server lists them in returnValue as "name#mobileId#class" items joined by commas. */
public class PersonMessageBean {
    public String status;
    public String msg;
    public String returnValue;

    public PersonMessageBean() {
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

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    /** One such person. */
    public static class ReturnValuebean {
        public String userName;
        public String className;

        public ReturnValuebean() {
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

    }
}

package com.selvono.rxb.home.attendance.bean;

/** Who approves a lesson swap (api/adjustCourse/findAdjustUser). */
public class AdjustUserBean {

    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public static class ReturnValuebean {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}

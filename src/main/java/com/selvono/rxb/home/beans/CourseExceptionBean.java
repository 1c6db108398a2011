package com.selvono.rxb.home.beans;

import java.util.List;

/** Exceptions of one day counted per time slot of the timetable. */
public class CourseExceptionBean {
    public String status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public CourseExceptionBean() {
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
        public int id;
        public String timeSetName;
        public int totalTimes;

        public ReturnValuebean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTimeSetName() {
            return timeSetName;
        }

        public void setTimeSetName(String timeSetName) {
            this.timeSetName = timeSetName;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

    }
}

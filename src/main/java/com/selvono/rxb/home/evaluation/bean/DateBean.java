package com.selvono.rxb.home.evaluation.bean;

import java.util.List;

/** The school's daily time slots (lessons) with their start and end times ("HH:mm"). */
public class DateBean {
    public String status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public DateBean() {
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
        public String courseTypeName;
        public String beginTime;
        public String endTime;
        /** Whether the user picked this period in a list (set on the phone, not by the server). */
        public boolean isSelceted;

        public ReturnValuebean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}

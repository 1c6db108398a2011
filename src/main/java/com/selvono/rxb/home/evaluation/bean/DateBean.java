package com.selvono.rxb.home.evaluation.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The school's daily time slots (lessons) with their start and end times ("HH:mm"). */
public class DateBean extends RespBean<List<DateBean.ReturnValuebean>> {

    public DateBean() {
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

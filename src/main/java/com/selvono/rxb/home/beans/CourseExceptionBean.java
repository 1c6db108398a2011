/*
 * Models a reply whose returnValue is a list of time slots. Each slot carries its id, its name and
 * the number of exceptions counted in it for the day.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** Exceptions of one day counted per time slot of the timetable. */
public class CourseExceptionBean extends RespBean<List<CourseExceptionBean.ReturnValuebean>> {

    public CourseExceptionBean() {
    }

    public static class ReturnValuebean {
        public int id;
        public String timeSetName;
        /**
         * The count for this slot. It stays 0 when the reply omits it, since an int field starts
         * at 0.
         */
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

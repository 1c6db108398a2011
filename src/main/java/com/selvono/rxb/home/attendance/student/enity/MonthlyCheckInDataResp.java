package com.selvono.rxb.home.attendance.student.enity;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * A student's sign-ins of one month (api/offenseStudentOffense/atCountByMonthDetail): one row per
 * sign-in window, with the day, the lesson, when it was signed and its state.
 */
public class MonthlyCheckInDataResp extends RespBean<List<MonthlyCheckInDataResp.MonthlyCheckIn>> {

    public static class MonthlyCheckIn {
        /** "yyyy-MM-dd". */
        private String signDate;
        private String courseTypeName;
        /** Empty when the window was not signed. */
        private String signTime;
        /** As in the day's list: 0 not signed, 1 signed, 2 late. */
        private int signStatus;

        public String getSignDate() {
            return signDate;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getSignStatus() {
            return signStatus;
        }
    }
}

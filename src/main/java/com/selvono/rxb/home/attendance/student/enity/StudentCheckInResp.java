package com.selvono.rxb.home.attendance.student.enity;

import com.selvono.rxb.home.beans.LessonTimeBean;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * The student's sign-in windows of the day (api/offenseStudentOffense/signAllTime) and the reply of
 * a sign-in (studentAttendanceByfreeTime), which carries only the envelope.
 */
public class StudentCheckInResp extends RespBean<List<StudentCheckInResp.CheckInEntity>> {

    /** One sign-in window: its lesson and time, the Bluetooth names that count, and its state. */
    public static class CheckInEntity extends LessonTimeBean {
        private int timeSetId;
        private int atType;
        /** Comma-separated. */
        private String bluethName;
        private String signTime;
        /** StudentCheckInFragment's SIGN_STATUS_NOW, _DONE or _LATE. */
        private int signStatus;

        public int getTimeSetId() {
            return timeSetId;
        }

        public int getAtType() {
            return atType;
        }

        public String getBluethName() {
            return bluethName;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }
    }
}

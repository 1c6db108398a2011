package com.selvono.rxb.home.attendance.bean;

import java.util.List;

/** The students of a class to pick from (api/schoolLeave/studentlist). */
public class SchoolLeaveStudentBean {

    private List<ReturnValuebean> returnValue;

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public static class ReturnValuebean {
        private int id;
        private String studentName;
        /** Whether the student is ticked in a multiple-choice picker; not part of the reply. */
        public transient boolean isChecked;

        public int getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}

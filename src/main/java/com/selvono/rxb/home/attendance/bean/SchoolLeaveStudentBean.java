package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The students of a class to pick from (api/schoolLeave/studentlist). */
public class SchoolLeaveStudentBean extends RespBean<List<SchoolLeaveStudentBean.ReturnValuebean>> {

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

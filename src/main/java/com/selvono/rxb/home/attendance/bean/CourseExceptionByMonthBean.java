/*
 * Maps the monthly exception reply to a list with one element per exception type, each nesting its
 * per-student counts. The fields are filled from the reply and read only through getters.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * Attendance exceptions of a class by type (api/offenseStudentOffense/getEachCourseExceptionCountByMonth):
 * per type the number of students and, for each of them, how often.
 */
public class CourseExceptionByMonthBean extends RespBean<List<CourseExceptionByMonthBean.ReturnValuebean>> {

    public static class ReturnValuebean {
        private String subTypeName;
        /**
         * Number of students that had this type of exception.
         */
        private int totalNum;
        /**
         * Stays null when the reply leaves it out.
         */
        private List<StudentCountsbean> studentCounts;

        public String getSubTypeName() {
            return subTypeName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public List<StudentCountsbean> getStudentCounts() {
            return studentCounts;
        }

        public static class StudentCountsbean {
            private int studentId;
            private String studentName;
            /**
             * How many times this student had this type of exception.
             */
            private int totalTime;

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getTotalTime() {
                return totalTime;
            }
        }
    }
}

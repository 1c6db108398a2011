package com.selvono.rxb.home.attendance.student;

import com.selvono.rxb.home.beans.LessonTimeBean;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * A student's lessons of the day with their Bluetooth sign-in points
 * (api/offenseStudentOffense/studentNowAllCourse): the begin and end of each lesson can be signed.
 */
public class StudentSchedeuleAllDayBean extends RespBean<List<StudentSchedeuleAllDayBean.ReturnValuebean>> {

    public static class ReturnValuebean extends LessonTimeBean {
        private int timeSetId;
        private String majorName;
        private String teacherName;
        private String className;
        private int gradeId;
        private String gradeName;
        private String schoolName;
        /** The lesson's motto, shown under the card. */
        private String dictum;
        /** The Bluetooth names that count for signing, comma-separated. */
        private String bluethName;
        /** 1 when the begin (attendTypeBegin) or the end (attendTypeEnd) of the lesson is signed. */
        private int attendTypeBegin;
        private int attendTypeEnd;
        /** Set on the device: whether the scan under way signs the begin (true) or the end. */
        private transient boolean begainOrEnd;
        /** Set on the device: the scan state of the card (2 scanning, 3 found, 4 not found). */
        private transient int cleckState;

        public int getTimeSetId() {
            return timeSetId;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getClassName() {
            return className;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getDictum() {
            return dictum;
        }

        public String getBluethName() {
            return bluethName;
        }

        public void setBluethName(String bluethName) {
            this.bluethName = bluethName;
        }

        public int getAttendTypeBegin() {
            return attendTypeBegin;
        }

        public void setAttendTypeBegin(int attendTypeBegin) {
            this.attendTypeBegin = attendTypeBegin;
        }

        public int getAttendTypeEnd() {
            return attendTypeEnd;
        }

        public void setAttendTypeEnd(int attendTypeEnd) {
            this.attendTypeEnd = attendTypeEnd;
        }

        public boolean isBegainOrEnd() {
            return begainOrEnd;
        }

        public void setBegainOrEnd(boolean begainOrEnd) {
            this.begainOrEnd = begainOrEnd;
        }

        public int getCleckState() {
            return cleckState;
        }

        public void setCleckState(int cleckState) {
            this.cleckState = cleckState;
        }
    }
}

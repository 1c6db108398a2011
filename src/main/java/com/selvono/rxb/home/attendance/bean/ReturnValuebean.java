package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.LessonPeriodBean;

import java.util.List;

/**
 * A teacher's week timetable (returnValue of api/courseInfos/teacherAllCourse): one row per lesson
 * period, with the lesson of each school day.
 */
public class ReturnValuebean {

    private List<AllListbean> allList;

    public List<AllListbean> getAllList() {
        return allList;
    }

    /** One lesson period; mon, sat, wed, thru and fri are Monday to Friday in that order. */
    public static class AllListbean extends LessonPeriodBean {
        private BaseWeekDay mon;
        private BaseWeekDay sat;
        private BaseWeekDay wed;
        private BaseWeekDay thru;
        private BaseWeekDay fri;

        public BaseWeekDay getMon() {
            return mon;
        }

        public BaseWeekDay getSat() {
            return sat;
        }

        public BaseWeekDay getWed() {
            return wed;
        }

        public BaseWeekDay getThru() {
            return thru;
        }

        public BaseWeekDay getFri() {
            return fri;
        }
    }

    /**
     * One cell of the timetable grid: a day's lesson (course, class, teacher), or the period's own
     * cell, which names the period and its time and remembers the row (position) it heads.
     */
    public static class BaseWeekDay {
        public transient int position;
        private String courseName;
        private String className;
        private String classId;
        private String gradeId;
        private String teacherId;

        public BaseWeekDay() {
        }

        /** The period's cell: courseName is the period's name, className its time "08:00-08:45". */
        public BaseWeekDay(int position, String courseTypeName, String beginTime, String endTime) {
            this.position = position;
            this.courseName = courseTypeName;
            this.className = beginTime + "-" + endTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getClassName() {
            return className;
        }

        public String getClassId() {
            return classId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getTeacherId() {
            return teacherId;
        }
    }
}

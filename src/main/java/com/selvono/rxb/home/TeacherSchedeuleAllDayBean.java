package com.selvono.rxb.home;

import java.util.List;

/**
 * A teacher's lessons of the day (api/courseInfos/teacherNowAllDay), in time order; the Bluetooth
 * roll call (SearchBlueToothService) watches the begin and end of each.
 */
public class TeacherSchedeuleAllDayBean {

    private List<ReturnValuebean> returnValue;

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public static class ReturnValuebean {
        /** The lesson period (time set). */
        private int id;
        private String courseTypeName;
        /** "HH:mm:ss". */
        private String beginTime;
        private String endTime;
        private String classId;
        private String className;
        private String gradeId;
        private String gradeName;
        private String majorName;

        public int getId() {
            return id;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getMajorName() {
            return majorName;
        }
    }
}

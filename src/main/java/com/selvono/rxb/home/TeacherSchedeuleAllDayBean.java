package com.selvono.rxb.home;

import com.selvono.rxb.home.beans.LessonPeriodBean;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * A teacher's lessons of the day (api/courseInfos/teacherNowAllDay), in time order; the Bluetooth
 * roll call (SearchBlueToothService) watches the begin and end of each.
 */
public class TeacherSchedeuleAllDayBean extends RespBean<List<TeacherSchedeuleAllDayBean.ReturnValuebean>> {

    public static class ReturnValuebean extends LessonPeriodBean {
        private String classId;
        private String className;
        private String gradeId;
        private String gradeName;
        private String majorName;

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

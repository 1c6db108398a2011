/*
 * Reply bean for a paged list of students with an exception in one lesson. ListVoPage supplies the
 * paging, and each row is a read-only ListVobean.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/** The students with an attendance exception in one lesson (api/offenseStudentOffense/getOffenseVoByToday). */
public class CourseExceptionStudentBean extends RespBean<CourseExceptionStudentBean.ReturnValuebean> {

    /**
     * This empty subclass binds ListVoPage's type parameter to ListVobean, so the parser knows
     * what type the rows are.
     */
    public static class ReturnValuebean extends ListVoPage<ListVobean> {
    }

    public static class ListVobean {
        private String studentName;
        private String studentPic;
        private String offenseTimeStr;
        private String subTypeName;
        /**
         * Name of the lesson period (time set) in which the exception was recorded.
         */
        private String timeSetName;
        private String classHeadTeacher;

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPic() {
            return studentPic;
        }

        /** "yyyy-MM-dd HH:mm:ss". */
        public String getOffenseTimeStr() {
            return offenseTimeStr;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public String getTimeSetName() {
            return timeSetName;
        }

        public String getClassHeadTeacher() {
            return classHeadTeacher;
        }
    }
}

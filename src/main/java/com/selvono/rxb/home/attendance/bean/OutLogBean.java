/*
 * Reply bean for a paged list of students, each with their gate passes. ListVoPage pages the
 * ListVobean rows, and each row nests a list of Listbean times.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * School-gate records by student (api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId):
 * each student with the times they passed the gate.
 */
public class OutLogBean extends RespBean<OutLogBean.ReturnValuebean> {

    /**
     * This empty subclass binds the page's row type to ListVobean.
     */
    public static class ReturnValuebean extends ListVoPage<ListVobean> {
    }

    public static class ListVobean {
        private String studentName;
        private String studentPic;
        /**
         * Stays null if the reply leaves out a student's passes.
         */
        private List<Listbean> list;

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPic() {
            return studentPic;
        }

        public List<Listbean> getList() {
            return list;
        }
    }

    /** One pass through the gate. */
    public static class Listbean {
        /**
         * Time of the pass as a string taken straight from the reply.
         */
        private String timeStr;

        public String getTimeStr() {
            return timeStr;
        }
    }
}

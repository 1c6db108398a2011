/*
 * Reply bean for paged handover records. Unlike most beans here it extends IntStatusRespBean, and
 * each ListVobean row holds one handover as read-only strings.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.IntStatusRespBean;
import com.selvono.rxb.home.beans.ListVoPage;

/** One page of home-school handovers (api/studentGoHome/findAllForTeacher). */
public class HandLogBean extends IntStatusRespBean<HandLogBean.ReturnValuebean> {

    /**
     * The row type is nested inside the page type it fills.
     */
    public static class ReturnValuebean extends ListVoPage<ReturnValuebean.ListVobean> {

        /** A student handed over to a parent, and when. */
        public static class ListVobean {
            private String studentName;
            private String studentPic;
            /**
             * Name of the parent who took the student.
             */
            private String parentName;
            private String parentPhone;
            private String userPhone;
            private String dayTime;

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPic() {
                return studentPic;
            }

            public String getParentName() {
                return parentName;
            }

            /**
             * The parentPhone and userPhone fields are read from separate fields of the reply.
             */
            public String getParentPhone() {
                return parentPhone;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getDayTime() {
                return dayTime;
            }
        }
    }
}

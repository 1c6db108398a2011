package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/**
 * One page of leave requests (api/schoolLeave/schoolLeavelistNew, masterLeavelist): returnValue
 * holds the page's rows in listVo.
 */
public class ApproveBean extends RespBean<ApproveBean.ReturnValuebean> {

    public static class ReturnValuebean extends ListVoPage<ReturnValuebean.ListVobean> {

        /** One leave request: who asks, from when, for which lesson or how many days, and its state. */
        public static class ListVobean {
            private int id;
            private String studentName;
            private String className;
            private String headImageUrl;
            private String beginTime;
            private String courseTypeName;
            private String leaveDay;
            /** The approval state; ApproveStatus names it, 0 is a request that timed out. */
            private int endStatus;

            public int getId() {
                return id;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getClassName() {
                return className;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public String getLeaveDay() {
                return leaveDay;
            }

            public int getEndStatus() {
                return endStatus;
            }
        }
    }
}

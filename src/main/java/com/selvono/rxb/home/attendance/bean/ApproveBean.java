package com.selvono.rxb.home.attendance.bean;

import java.util.List;

/**
 * One page of leave requests (api/schoolLeave/schoolLeavelistNew, masterLeavelist): returnValue
 * holds the page's rows in listVo.
 */
public class ApproveBean {

    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public static class ReturnValuebean {

        private List<ListVobean> listVo;

        public List<ListVobean> getListVo() {
            return listVo;
        }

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

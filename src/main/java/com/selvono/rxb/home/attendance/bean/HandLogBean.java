package com.selvono.rxb.home.attendance.bean;

import java.util.List;

/** One page of home-school handovers (api/studentGoHome/findAllForTeacher). */
public class HandLogBean {

    private int status;
    private ReturnValuebean returnValue;

    public int getStatus() {
        return status;
    }

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public static class ReturnValuebean {

        private List<ListVobean> listVo;

        public List<ListVobean> getListVo() {
            return listVo;
        }

        /** A student handed over to a parent, and when. */
        public static class ListVobean {
            private String studentName;
            private String studentPic;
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

package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The grades of a school, to pick the class of a dorm student from. */
public class GradeListDataResp extends RespBean<List<GradeListDataResp.GradeData>> {

    public static class GradeData {
        private String gradeId;
        private String gradeName;

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}

/*
 * Adds to BaseRespBean a returnValue that is itself the list of RoomRankData rows. Unlike
 * DormRanksResp, there is no wrapper object and no page count. Each row has six String fields with
 * plain accessors.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.BaseRespBean;

import java.util.List;

public class RoomRankDataResp extends BaseRespBean {

    /**
     * Null until set. The getter returns the same list object that was stored, so changes to it
     * are shared with whoever set it.
     */
    private List<RoomRankData> returnValue;

    public List<RoomRankData> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<RoomRankData> returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * A static nested class, so it can be created with new RoomRankDataResp.RoomRankData() without
     * a response instance.
     */
    public static class RoomRankData {

        private String studentName;
        private String headImageUrl;
        private String gradeName;
        private String className;
        /**
         * addScore and minuScore are Strings. Any arithmetic or sorting must parse them first and
         * handle null or non-numeric text.
         */
        private String addScore;
        private String minuScore;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getAddScore() {
            return addScore;
        }

        public void setAddScore(String addScore) {
            this.addScore = addScore;
        }

        public String getMinuScore() {
            return minuScore;
        }

        public void setMinuScore(String minuScore) {
            this.minuScore = minuScore;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }
    }
}

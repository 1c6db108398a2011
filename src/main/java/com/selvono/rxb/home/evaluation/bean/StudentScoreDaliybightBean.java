/*
 * Wraps a RespBean reply whose payload is a list of ReturnValuebean points, each pairing an
 * endTime with a score and a totalScore. endDate and singleTimeStr sit on the reply itself, next
 * to that payload. Every value is a plain string with a public field and a getter/setter pair, and
 * nothing here is computed.
 */
package com.selvono.rxb.home.evaluation.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** A student's conduct score over time: one point per period (endTime "yyyy-MM-dd", score), for the range endDate~singleTimeStr. */
public class StudentScoreDaliybightBean extends RespBean<List<StudentScoreDaliybightBean.ReturnValuebean>> {

    /**
     * Public and also reachable through getEndDate/setEndDate; both paths read and write this same
     * field.
     */
    public String endDate;
    public String singleTimeStr;

    public StudentScoreDaliybightBean() {
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSingleTimeStr() {
        return singleTimeStr;
    }

    public void setSingleTimeStr(String singleTimeStr) {
        this.singleTimeStr = singleTimeStr;
    }

    public static class ReturnValuebean {
        public String endTime;
        /**
         * Both score and totalScore are strings, so code that charts or compares them must parse
         * them to numbers itself.
         */
        public String score;
        public String totalScore;

        public ReturnValuebean() {
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

    }
}

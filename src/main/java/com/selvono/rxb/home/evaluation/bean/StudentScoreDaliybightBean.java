package com.selvono.rxb.home.evaluation.bean;

import java.util.List;

/** A student's conduct score over time: one point per period (endTime "yyyy-MM-dd", score), for the range endDate~singleTimeStr. */
public class StudentScoreDaliybightBean {
    public String status;
    public String msg;
    public String endDate;
    public String singleTimeStr;
    public List<ReturnValuebean> returnValue;

    public StudentScoreDaliybightBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValuebean {
        public String endTime;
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

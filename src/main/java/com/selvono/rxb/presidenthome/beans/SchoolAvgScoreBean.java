package com.selvono.rxb.presidenthome.beans;

import java.util.List;

/** The classes ranked by average conduct score. */
public class SchoolAvgScoreBean {
    public String status;
    public String msg;
    public ReturnValuebean returnValue;

    public SchoolAvgScoreBean() {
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

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValuebean {
        public List<ListVobean> listVo;

        public ReturnValuebean() {
        }

        public List<ListVobean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVobean> listVo) {
            this.listVo = listVo;
        }

        public static class ListVobean {
            public String className;
            public String classHeadTeacher;
            public String avgScore;

            public ListVobean() {
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassHeadTeacher() {
                return classHeadTeacher;
            }

            public void setClassHeadTeacher(String classHeadTeacher) {
                this.classHeadTeacher = classHeadTeacher;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

        }
    }
}

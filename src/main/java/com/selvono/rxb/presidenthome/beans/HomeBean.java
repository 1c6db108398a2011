/*
 * Holds the principal home screen's reply. RespBean wraps one ReturnValuebean, whose three string
 * fields carry the summary figures and whose list holds one Listbean per class, with that class's
 * name and record total. Every value is kept as text, so a caller that needs a number parses it
 * itself.
 */
package com.selvono.rxb.presidenthome.beans;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The principal's home counts: classes and students with exceptions, the school's average score and the classes with most records. */
public class HomeBean extends RespBean<HomeBean.ReturnValuebean> {

    public HomeBean() {
    }

    public static class ReturnValuebean {
        /**
         * The counts and the average are stored exactly as the strings received; nothing here
         * checks that they are numeric.
         */
        public String classCount;
        public String studentCount;
        public String schoolAvgScore;
        /**
         * This is null until it is set, so callers that iterate it must check first.
         */
        public List<Listbean> list;

        public ReturnValuebean() {
        }

        public String getClassCount() {
            return classCount;
        }

        public void setClassCount(String classCount) {
            this.classCount = classCount;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getSchoolAvgScore() {
            return schoolAvgScore;
        }

        public void setSchoolAvgScore(String schoolAvgScore) {
            this.schoolAvgScore = schoolAvgScore;
        }

        public List<Listbean> getList() {
            return list;
        }

        public void setList(List<Listbean> list) {
            this.list = list;
        }

        /**
         * One class row: its name and its total, again as text.
         */
        public static class Listbean {
            public String className;
            public String totalNum;

            public Listbean() {
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

        }
    }
}

/*
 * Holds the reply behind the class ranking by average score. RespBean wraps one ReturnValuebean
 * whose listVo holds one ListVobean per class, with the class name, its head teacher and its
 * average. listVo keeps the order it was received in, because nothing here sorts it.
 */
package com.selvono.rxb.presidenthome.beans;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The classes ranked by average conduct score. */
public class SchoolAvgScoreBean extends RespBean<SchoolAvgScoreBean.ReturnValuebean> {

    public SchoolAvgScoreBean() {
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
            /**
             * The average stays a string, so a value such as "92.5" is shown as sent and must be
             * parsed before it can be compared.
             */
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

/*
 * Carries a student's conduct score reply: returnValue is one object holding the class name, the
 * head teacher, the total score and a list of score records. The nested ListVobean is a separate
 * class from the package's comment row of the same name. Inside ReturnValuebean, the short name
 * refers to the nested class.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** A student's conduct score (total) with its record list. */
public class StudentScore extends RespBean<StudentScore.ReturnValuebean> {

    public StudentScore() {
    }

    public static class ReturnValuebean {
        public String className;
        public String classHeadTeacher;
        /**
         * The total is text, not a number, so it is shown as given; any arithmetic on it or on the
         * record scores would need parsing first.
         */
        public String totalScore;
        public List<ListVobean> listVo;

        public ReturnValuebean() {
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

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public List<ListVobean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVobean> listVo) {
            this.listVo = listVo;
        }

        /**
         * One score record: the sub-type name, the score as text, and createDateStr, the record's
         * date as ready-made text.
         */
        public static class ListVobean {
            public String subTypeName;
            public String score;
            public String createDateStr;

            public ListVobean() {
            }

            public String getSubTypeName() {
                return subTypeName;
            }

            public void setSubTypeName(String subTypeName) {
                this.subTypeName = subTypeName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public void setCreateDateStr(String createDateStr) {
                this.createDateStr = createDateStr;
            }

        }
    }
}

/*
 * Models a paged result of per-class score rows. ClassAvgScoreBean wraps one ReturnValuebean,
 * which carries totalPages and a listVo of ListVobean entries. Each row holds class, grade and
 * school identifiers, creation and update values, and several score and count values, most of them
 * kept as Strings, so a caller that needs numbers must parse them and handle nulls. ListVobean is
 * nested two levels deep as non-static inner classes, so each row is tied to an enclosing
 * ReturnValuebean instance.
 */
package com.selvono.rxb.presidenthome.beans;

import java.util.List;

/**
 * 班级行为考评平均分
 */

public class ClassAvgScoreBean {

    /**
     * This field is null until it is set; getReturnValue() and getListVo() may both return null,
     * so check each step before iterating the rows.
     */
    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }

    public class ReturnValuebean {
        /**
         * totalPages is 0 until it is set. A loop bounded by it, such as pageNum from 1 while
         * pageNum <= totalPages, would run zero times on an unset value.
         */
        private int totalPages;
        private List<ListVobean> listVo;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListVobean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVobean> listVo) {
            this.listVo = listVo;
        }

        /**
         * As an inner class of an inner class, each ListVobean holds a reference to its
         * ReturnValuebean, which holds one to its ClassAvgScoreBean. Creating a row in Java
         * therefore needs an enclosing instance, as in returnValue.new ListVobean().
         */
        public class ListVobean {
            /**
             * classNum and every score value are Strings while sums and totalNum are ints. For
             * example, avgScore "87.5" has to go through Double.parseDouble before any arithmetic,
             * and a null value throws there.
             */
            private String classNum;
            private int sums;
            private String lastAvgScore;
            private String createDateStr;
            private String score;
            private String avgScore;
            private int totalNum;
            private String creator;
            private String createDate;
            private int classId;
            private String className;
            private int gradeId;
            private String gradeName;
            /**
             * schoolId is an int here, unlike the String schoolId in
             * AttendanceExceptionBean.ListVobean, so the two can't be compared without converting
             * one of them.
             */
            private int schoolId;
            private String updateDateStr;
            private String updator;
            private String updateDate;
            private String teacherSum;
            private String teacherScore;
            private String classHeadTeacher;
            private String totalScore;

            /**
             * schoolScore and schoolSum are declared further down, after their accessors; field
             * order in Java has no effect on access, so this placement changes nothing.
             */
            public String getSchoolScore() {
                return schoolScore;
            }

            public void setSchoolScore(String schoolScore) {
                this.schoolScore = schoolScore;
            }

            public String getSchoolSum() {
                return schoolSum;
            }

            public void setSchoolSum(String schoolSum) {
                this.schoolSum = schoolSum;
            }

            /**
             * These two school-level values are Strings like the teacher and total scores, so they
             * need the same parsing and null handling.
             */
            private String schoolScore;
            private String schoolSum;

            public String getTeacherScore() {
                return teacherScore;
            }

            public void setTeacherScore(String teacherScore) {
                this.teacherScore = teacherScore;
            }

            public String getTeacherSum() {
                return teacherSum;
            }

            public void setTeacherSum(String teacherSum) {
                this.teacherSum = teacherSum;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

     /**
      * The accessors from here on are plain get and set pairs with no checks, so any value,
      * including null, is stored as given.
      */
     public String getClassNum() {
                return classNum;
            }

            public void setClassNum(String classNum) {
                this.classNum = classNum;
            }

            public int getSums() {
                return sums;
            }

            public void setSums(int sums) {
                this.sums = sums;
            }

            public String getLastAvgScore() {
                return lastAvgScore;
            }

            public void setLastAvgScore(String lastAvgScore) {
                this.lastAvgScore = lastAvgScore;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public void setCreateDateStr(String createDateStr) {
                this.createDateStr = createDateStr;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getClassHeadTeacher() {
                return classHeadTeacher;
            }

            public void setClassHeadTeacher(String classHeadTeacher) {
                this.classHeadTeacher = classHeadTeacher;
            }

            /**
             * totalNum and sums are the only int counts in a row, and they read 0 when never set,
             * which can't be told apart from a real zero.
             */
            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getGradeId() {
                return gradeId;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public String getUpdateDateStr() {
                return updateDateStr;
            }

            public void setUpdateDateStr(String updateDateStr) {
                this.updateDateStr = updateDateStr;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * score is a String like the other score values, so it needs parsing and a null check
             * before any numeric use.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }

}

/*
 * Carries status, msg and code alongside returnValue, which holds totalPages and a list of
 * ListVobean rows of course and adjustment details. Nothing is computed or checked, and ids and
 * times mix int and String types. The nested types are non-static inner classes, so building a
 * ListVobean needs a ReturnValuebean, which in turn needs an ExchangeSchedeuleBean.
 */
package com.selvono.rxb.home.attendance.bean;

import java.util.List;

public class ExchangeSchedeuleBean {

    /**
     * Null until setReturnValue is called, and readers must check it before going deeper.
     */
    private ReturnValuebean returnValue;
    /**
     * status is an int while code is a String. The three response fields are independent, and
     * nothing keeps status, msg and code consistent.
     */
    private int status;
    private String msg;
    private String code;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * This is a non-static inner class, so it holds a reference to its outer
     * ExchangeSchedeuleBean. Outside code creates it with outer.new ReturnValuebean().
     */
    public class ReturnValuebean {

        /**
         * totalPages and listVo are set separately, and the list size is never checked against the
         * page count. listVo is null until set.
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
         * Inner class of an inner class. Creating one needs an existing ReturnValuebean, and
         * through it an ExchangeSchedeuleBean.
         */
        public class ListVobean {

            /**
             * Most adjust-prefixed fields have an unprefixed counterpart: adjustCourseTypeName
             * with courseTypeName, adjustClassName with className, adjustgradeName with gradeName,
             * adjustCourseName with courseName and adjustWeek with week. Each field of a pair is
             * stored independently. The accessor names copy the field names exactly, for example
             * getAdjustgradeName.
             */
            private String adjustCourseTypeName;
            private String adjustClassName;
            private String gradeName;
            private String courseTypeName;
            private String courseName;
            private String adjustCourseName;
            /**
             * id and exchangId are separate ints, both 0 when unset. Neither one is derived from
             * the other.
             */
            private int id;
            private int week;
            /**
             * endStatus, applyStatus, approveStatus and adjustStatus are four independent ints.
             * Changing one never updates the others.
             */
            private int endStatus;
            private int applyStatus;
            private int exchangId;
            /**
             * adjustTime and beAdjustTime are Strings that are never parsed. The week ints are
             * kept separately and are not computed from these times.
             */
            private String adjustTime;
            private int adjustWeek;
            private String adjustgradeName;
            private String className;
            private int approveStatus;
            private String adjustTeacherName;
            /**
             * The teacher ids here are Strings, while id and exchangId are ints. Compare the ids
             * with equals, not ==.
             */
            private String applyTeacherName;//	申请人老师
            private String adjustTeacherId;//	调课老师id
            private String applyTeacherId;//	申请人老师
            /**
             * adjustType is an int that reads 0 when unset. Nothing in this class gives any value
             * a meaning.
             */
            private int adjustType;
            private String beAdjustTime;
            /**
             * approveName and approveUserId are set independently, so either can be null while the
             * other holds a value.
             */
            private String approveName;
            private String approveUserId;
            private int adjustStatus;

            public String getApproveUserId() {
                return approveUserId;
            }

            public void setApproveUserId(String approveUserId) {
                this.approveUserId = approveUserId;
            }

            public String getAdjustTeacherId() {
                return adjustTeacherId;
            }

            public void setAdjustTeacherId(String adjustTeacherId) {
                this.adjustTeacherId = adjustTeacherId;
            }

            public String getApplyTeacherId() {
                return applyTeacherId;
            }

            public void setApplyTeacherId(String applyTeacherId) {
                this.applyTeacherId = applyTeacherId;
            }

            public int getAdjustType() {
                return adjustType;
            }

            public void setAdjustType(int adjustType) {
                this.adjustType = adjustType;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public String getAdjustTime() {
                return adjustTime;
            }

            public void setAdjustTime(String adjustTime) {
                this.adjustTime = adjustTime;
            }

            public String getAdjustTeacherName() {
                return adjustTeacherName;
            }

            public void setAdjustTeacherName(String adjustTeacherName) {
                this.adjustTeacherName = adjustTeacherName;
            }

            public String getApplyTeacherName() {
                return applyTeacherName;
            }

            public void setApplyTeacherName(String applyTeacherName) {
                this.applyTeacherName = applyTeacherName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getAdjustCourseTypeName() {
                return adjustCourseTypeName;
            }

            public void setAdjustCourseTypeName(String adjustCourseTypeName) {
                this.adjustCourseTypeName = adjustCourseTypeName;
            }

            public String getAdjustClassName() {
                return adjustClassName;
            }

            public void setAdjustClassName(String adjustClassName) {
                this.adjustClassName = adjustClassName;
            }

            public String getAdjustgradeName() {
                return adjustgradeName;
            }

            public void setAdjustgradeName(String adjustgradeName) {
                this.adjustgradeName = adjustgradeName;
            }

            public int getAdjustWeek() {
                return adjustWeek;
            }

            public void setAdjustWeek(int adjustWeek) {
                this.adjustWeek = adjustWeek;
            }

            public String getApproveName() {
                return approveName;
            }

            public void setApproveName(String approveName) {
                this.approveName = approveName;
            }

            public String getBeAdjustTime() {
                return beAdjustTime;
            }

            public void setBeAdjustTime(String beAdjustTime) {
                this.beAdjustTime = beAdjustTime;
            }

            public String getAdjustCourseName() {
                return adjustCourseName;
            }

            public void setAdjustCourseName(String adjustCourseName) {
                this.adjustCourseName = adjustCourseName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getExchangId() {
                return exchangId;
            }

            public void setExchangId(int exchangId) {
                this.exchangId = exchangId;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public int getEndStatus() {
                return endStatus;
            }

            public void setEndStatus(int endStatus) {
                this.endStatus = endStatus;
            }

            public int getAdjustStatus() {
                return adjustStatus;
            }

            public void setAdjustStatus(int adjustStatus) {
                this.adjustStatus = adjustStatus;
            }
        }
    }
}

/*
 * Holds a timetable response: status, msg and code sit beside a ReturnValuebean carrying a
 * teacherId and a list of AllListbean rows. Each row holds a class name, a course type, and begin
 * and end times as text. It also holds course and teacher names under the prefixes mon, sat, wed,
 * thru, fri, satur and sun, with numeric teacher ids only for the first five prefixes. No field
 * has a default or fallback, so object and string getters return null and int getters return 0
 * until set.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

public class SchedeuleBeans {

    /**
     * status is an int while code is a String; nothing here relates the two or checks either
     * value.
     */
    private int status;
    private String msg;
    private ReturnValuebean returnValue;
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

    /**
     * No empty fallback is built here, so callers must handle null before reading teacherId or
     * allList.
     */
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

    public class ReturnValuebean {

        /**
         * teacherId is one value for the whole response, separate from the per-prefix ids inside
         * each row.
         */
        private int teacherId;
        private List<AllListbean> allList;


        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public List<AllListbean> getAllList() {
            // Returns the stored list itself, or null when none was set. No copy is made, so
            // changes made through the returned list affect this bean.
            return allList;
        }

        public void setAllList(List<AllListbean> allList) {
            this.allList = allList;
        }

        public class AllListbean {

            /**
             * className and courseTypeName apply to the whole row. Each prefixed pair below holds
             * one course name and one teacher name.
             */
            private String className;
            private String monCourseName;
            private String monTeacherName;
            private String satCourseName;
            private String satTeacherName;
            private String wedCourseName;
            private String wedTeacherName;
            private String thruCourseName;
            private String thruTeacherName;
            private String friCourseName;
            private String friTeacherName;
            /**
             * The satur and sun pairs carry names only; no teacher id fields exist for them.
             */
            private String saturCourseName;
            private String saturTeacherName;
            private String sunCourseName;
            private String sunTeacherName;
            /**
             * beginTime and endTime are kept as raw strings, with no parsing or ordering check, so
             * any format passed in is stored as is.
             */
            private String beginTime;
            private String endTime;
            private String courseTypeName;
            /**
             * Teacher ids are primitives, so an absent id reads as 0 rather than null, and callers
             * cannot tell a real 0 from an unset id.
             */
            private int monTeacherId;
            private int satTeacherId;
            private int wedTeacherId;
            private int thruTeacherId;
            private int friTeacherId;

            /**
             * The id accessors follow the same prefixes as the names. For example, getSatTeacherId
             * pairs with getSatTeacherName, not with the satur fields.
             */
            public int getMonTeacherId() {
                return monTeacherId;
            }

            public void setMonTeacherId(int monTeacherId) {
                this.monTeacherId = monTeacherId;
            }

            public int getSatTeacherId() {
                return satTeacherId;
            }

            public void setSatTeacherId(int satTeacherId) {
                this.satTeacherId = satTeacherId;
            }

            public int getWedTeacherId() {
                return wedTeacherId;
            }

            public void setWedTeacherId(int wedTeacherId) {
                this.wedTeacherId = wedTeacherId;
            }

            public int getThruTeacherId() {
                return thruTeacherId;
            }

            public void setThruTeacherId(int thruTeacherId) {
                this.thruTeacherId = thruTeacherId;
            }

            public int getFriTeacherId() {
                return friTeacherId;
            }

            public void setFriTeacherId(int friTeacherId) {
                this.friTeacherId = friTeacherId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getMonTeacherName() {
                return monTeacherName;
            }

            public void setMonTeacherName(String monTeacherName) {
                this.monTeacherName = monTeacherName;
            }

            public String getMonCourseName() {
                return monCourseName;
            }

            public void setMonCourseName(String monCourseName) {
                this.monCourseName = monCourseName;
            }

            public String getSatCourseName() {
                return satCourseName;
            }

            public void setSatCourseName(String satCourseName) {
                this.satCourseName = satCourseName;
            }

            public String getSatTeacherName() {
                return satTeacherName;
            }

            public void setSatTeacherName(String satTeacherName) {
                this.satTeacherName = satTeacherName;
            }

            public String getWedCourseName() {
                return wedCourseName;
            }

            public void setWedCourseName(String wedCourseName) {
                this.wedCourseName = wedCourseName;
            }

            public String getWedTeacherName() {
                return wedTeacherName;
            }

            public void setWedTeacherName(String wedTeacherName) {
                this.wedTeacherName = wedTeacherName;
            }

            public String getThruCourseName() {
                return thruCourseName;
            }

            public void setThruCourseName(String thruCourseName) {
                this.thruCourseName = thruCourseName;
            }

            public String getThruTeacherName() {
                return thruTeacherName;
            }

            public void setThruTeacherName(String thruTeacherName) {
                this.thruTeacherName = thruTeacherName;
            }

            public String getFriCourseName() {
                return friCourseName;
            }

            public void setFriCourseName(String friCourseName) {
                this.friCourseName = friCourseName;
            }

            public String getFriTeacherName() {
                return friTeacherName;
            }

            public void setFriTeacherName(String friTeacherName) {
                this.friTeacherName = friTeacherName;
            }

            public String getSaturCourseName() {
                return saturCourseName;
            }

            public void setSaturCourseName(String saturCourseName) {
                this.saturCourseName = saturCourseName;
            }

            public String getSaturTeacherName() {
                return saturTeacherName;
            }

            public void setSaturTeacherName(String saturTeacherName) {
                this.saturTeacherName = saturTeacherName;
            }

            public String getSunCourseName() {
                return sunCourseName;
            }

            public void setSunCourseName(String sunCourseName) {
                this.sunCourseName = sunCourseName;
            }

            public String getSunTeacherName() {
                return sunTeacherName;
            }

            public void setSunTeacherName(String sunTeacherName) {
                this.sunTeacherName = sunTeacherName;
            }

            public String getBeginTime() {
                // Returns the stored text unchanged; any comparison between begin and end times is
                // left to the caller.
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }


        }
    }
}

/*
 * Holds twelve String properties, all null until set, each behind a plain getter and setter with
 * no checks, conversion or derived values. Ids, statuses and times are all kept as text, so any
 * parsing or comparison is left to the code that reads them.
 */
package com.selvono.rxb.home.attendance.bean;

public class AdjustCourseBean {
    private String courseName;
    private String applyTeacherId;
    private String courseTypeId;
    private String courseTypeName;
    /**
     * Stored as free text, like beginTime and endTime, and no format is enforced. Two values
     * therefore compare only as text: "9:00" sorts after "10:00" because '9' is greater than '1'.
     */
    private String adjustTime;

    /**
     * classId, adjustTeacherId and gradeId are Strings rather than numbers. An id such as "07"
     * stays distinct from "7", and equality must use equals, not ==.
     */
    private String classId;
    private String adjustTeacherId;

    /**
     * applyStatus and adjustStatus accept any String. Turning one into a number needs a parse, and
     * Integer.parseInt throws NumberFormatException on non-numeric text or null.
     */
    private String applyStatus;

    private String adjustStatus;

    private String gradeId;

    /**
     * beginTime and endTime are set independently. Nothing checks that both are present or that
     * endTime comes after beginTime.
     */
    private String beginTime;
    private String endTime;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getApplyTeacherId() {
        return applyTeacherId;
    }

    public void setApplyTeacherId(String applyTeacherId) {
        this.applyTeacherId = applyTeacherId;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getAdjustTime() {
        return adjustTime;
    }

    public void setAdjustTime(String adjustTime) {
        this.adjustTime = adjustTime;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getAdjustTeacherId() {
        return adjustTeacherId;
    }

    public void setAdjustTeacherId(String adjustTeacherId) {
        this.adjustTeacherId = adjustTeacherId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAdjustStatus() {
        return adjustStatus;
    }

    public void setAdjustStatus(String adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getBeginTime() {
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
}

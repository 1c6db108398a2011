package com.selvono.rxb.home.beans;

/** A lesson of the timetable by its name and "HH:mm:ss" begin and end, shared by the timetable and sign-in replies. */
public class LessonTimeBean {
    private String courseTypeName;
    private String beginTime;
    private String endTime;

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

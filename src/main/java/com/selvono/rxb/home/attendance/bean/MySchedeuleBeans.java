package com.selvono.rxb.home.attendance.bean;

/** Reply of api/courseInfos/teacherAllCourse: the week timetable. */
public class MySchedeuleBeans {

    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }
}

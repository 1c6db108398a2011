package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

/** Reply of api/courseInfos/teacherAllCourse: the week timetable. */
public class MySchedeuleBeans extends RespBean<ReturnValuebean> {
}

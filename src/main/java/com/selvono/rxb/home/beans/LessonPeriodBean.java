package com.selvono.rxb.home.beans;

/** A lesson period of the timetable: the id of its time set with its name, begin and end (LessonTimeBean). */
public class LessonPeriodBean extends LessonTimeBean {
    private int id;

    public int getId() {
        return id;
    }
}

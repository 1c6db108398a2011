package com.selvono.rxb.home.beans;

/** A teacher of a class (the teacher pickers); hasSelect marks the picked ones. */
public class SchoolUserVosbean extends PickedPersonBean {
    public String beginTime;

    public SchoolUserVosbean() {
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

}

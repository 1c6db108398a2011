package com.selvono.rxb.home.beans;

/** A class as the grade/class replies name it (id as text), shared by their class rows. */
public class ClassIdBean {
    public String classId;
    public String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}

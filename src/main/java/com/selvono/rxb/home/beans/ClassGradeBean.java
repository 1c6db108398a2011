package com.selvono.rxb.home.beans;

/** What a class or a student record carries of its class and grade (numeric ids), shared by those beans. */
public class ClassGradeBean extends GradeNumBean {
    public int classId;
    public String className;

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
}

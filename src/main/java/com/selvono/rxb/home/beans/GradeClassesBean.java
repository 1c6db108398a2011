package com.selvono.rxb.home.beans;

import java.util.List;

/** One grade (numeric id) with its classes, shared by the grade/class replies; C is the class. */
public class GradeClassesBean<C> extends GradeNumBean {
    public List<C> classVos;

    public List<C> getClassVos() {
        return classVos;
    }

    public void setClassVos(List<C> classVos) {
        this.classVos = classVos;
    }
}

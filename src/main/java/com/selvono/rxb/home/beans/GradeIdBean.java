package com.selvono.rxb.home.beans;

/** A grade as the class pickers' replies name it (id as text), shared by their grade and class rows. */
public class GradeIdBean {
    public String gradeId;
    public String gradeName;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}

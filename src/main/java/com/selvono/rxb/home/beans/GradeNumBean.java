package com.selvono.rxb.home.beans;

/** A grade as the principal's class and student replies name it (numeric id), shared by their grade and class rows. */
public class GradeNumBean {
    public int gradeId;
    public String gradeName;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}

package com.selvono.rxb.home.evaluation.bean;

/** A class's average conduct score, with its name and head teacher (a row of EvaluationAdapter). */
public class GradeAvgScoreBean {
    private String className;
    private String classHeadTeacher;
    private String avgScore;

    public String getClassName() {
        return className;
    }

    public String getClassHeadTeacher() {
        return classHeadTeacher;
    }

    public String getAvgScore() {
        return avgScore;
    }
}

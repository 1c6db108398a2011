package com.selvono.rxb.home.evaluation.bean;

/**
 * One note on a student (teacherComment/parentComment/studentCurrentSituation/
 * studentDevelopmentDirection listAll, listVo): the text (situation, or developmentDirection for
 * plans), who wrote it and when.
 */
public class CurrentSituationBean {
    private String situation;
    private String developmentDirection;
    private String creator;
    private String createDateStr;

    public String getSituation() {
        return situation;
    }

    public String getDevelopmentDirection() {
        return developmentDirection;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}

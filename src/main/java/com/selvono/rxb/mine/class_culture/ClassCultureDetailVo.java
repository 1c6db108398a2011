package com.selvono.rxb.mine.class_culture;

/** One comment on a class-culture post: who wrote it (name, role, picture), when, and what. */
public class ClassCultureDetailVo {
    private String userName;
    private String roleName;
    private String headImageUrl;
    private String comment;
    private String createDateStr;

    public String getUserName() {
        return userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}

package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * Sign-in statistics of one rule (api/attendanceSign/rulesSignCount) or of one member of a rule
 * (api/attendanceSign/ruleUsersSignCount): late and unsigned counts.
 */
public class AttendanceGroup extends BaseBean {
    private int ruleId;
    private String ruleName;
    private int ruleUserCount;
    private int late;
    private int unsign;
    private String userName;
    private String headImageUrl;

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getRuleUserCount() {
        return ruleUserCount;
    }

    public int getLate() {
        return late;
    }

    public int getUnsign() {
        return unsign;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}

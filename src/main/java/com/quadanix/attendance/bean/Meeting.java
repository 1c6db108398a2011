package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * A meeting of the user (api/attendanceSign/getMeetDetailByUserId): its title, places and
 * signed/unsigned counts; ruleId opens its details.
 */
public class Meeting extends BaseBean {
    private String ruleId;
    private String loclaName;
    private java.util.List<Local> local;
    private int normalSign;
    private int noSign;

    public String getRuleId() {
        return ruleId;
    }

    public String getLoclaName() {
        return loclaName;
    }

    public java.util.List<Local> getLocal() {
        return local;
    }

    public int getNormalSign() {
        return normalSign;
    }

    public int getNoSign() {
        return noSign;
    }

    /** A place of the meeting. */
    public static class Local extends BaseBean {
        private String localName;

        public String getLocalName() {
            return localName;
        }
    }
}

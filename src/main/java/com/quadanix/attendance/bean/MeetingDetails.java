/*
 * Models the attendee reply of one meeting: a header object for its name, time and places, plus
 * two lists of attendees split by whether they signed, each attendee being just a name and a head
 * image.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The attendees of a meeting (api/attendanceSign/getMeetUserByRuleId): its info, who signed
 * (normal) and who did not (noSign).
 */
public class MeetingDetails extends BaseBean {
    private LocalInfo localInfo;
    private java.util.List<SignStat> normal;
    private java.util.List<SignStat> noSign;

    public LocalInfo getLocalInfo() {
        return localInfo;
    }

    public java.util.List<SignStat> getNormal() {
        return normal;
    }

    public java.util.List<SignStat> getNoSign() {
        return noSign;
    }

    /** Title, time and places of the meeting. */
    public static class LocalInfo extends BaseBean {
        private String name;
        private String time;
        private List<Meeting.Local> localVOList;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public List<Meeting.Local> getLocalVOList() {
            // Returns a new empty list when the reply had no places, so callers can loop without a
            // null check; adding to that empty list does not change this object.
            return localVOList == null ? new ArrayList<>() : localVOList;
        }
    }

    /** An attendee. */
    public static class SignStat extends BaseBean {
        private String userName;
        private String headImg;

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}

package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * A person who may approve make-up sign-ins (api/attendanceSign/getRepairListByRuleId).
 */
public class ApprovalUser extends BaseBean {
    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

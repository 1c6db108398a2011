/*
 * Mutable holder for attendance sign records. It serves both as a single entry and as a group,
 * since list holds nested RecordBean items of the same type. isCheck is a selection flag kept with
 * the data, read through isCheck and changed through setCheck.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

import java.util.List;

public class RecordBean extends BaseBean {

    private boolean isCheck;

    /**
     * signCount : 4
     * signTime : [07:37,12:35,13:11,22:00]
     */

    private int signCount;
    /**
     * Held as one string even though the note above shows several times, so callers must split it
     * themselves if they need each time.
     */
    private String signTime;
    private int signId;
    private String signStatusName;
    private int signStatus;
    private String signTimeActual;
    private String atdRuleName;
    private int userId;
    /**
     * Nested records of the same type. The field is null until set, so a group with no children
     * and a single entry look the same unless an empty list is stored.
     */
    private List<RecordBean> list;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignTimeActual() {
        return signTimeActual;
    }

    public void setSignTimeActual(String signTimeActual) {
        this.signTimeActual = signTimeActual;
    }

    public String getAtdRuleName() {
        return atdRuleName;
    }

    public void setAtdRuleName(String atdRuleName) {
        this.atdRuleName = atdRuleName;
    }

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }
}

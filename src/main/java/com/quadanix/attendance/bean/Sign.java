/*
 * Holds one sign-in task as parsed from the user's sign-in list, under the server's snake_case
 * field names, and lets a screen change only its status afterwards; a second set of plain fields
 * is filled through setters by screens that build a Sign themselves.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * A sign-in task of the user for one day (api/attendanceSign/getMyAttendanceSignList): its rule,
 * time, place(s) (comma-separated names, Bluetooth uuids and images), status (0 to sign, 1 signed,
 * 2 late, 3 cancelled, 10 missed) and make-up state; the older screens fill the plain
 * id/title/address/content/time/state fields.
 */
public class Sign extends BaseBean {
    private int sign_id;
    private int user_id;
    private int atd_rule_id;
    /**
     * Kept as the text the server sent; no parsing into a time happens here.
     */
    private String atd_sign_time;
    private String atd_sign_remark;
    /**
     * May hold several comma-separated names, as may the image and uuid fields; splitting them is
     * left to the caller.
     */
    private String atd_local_name;
    private String atd_local_img;
    private String bluetooth_uuid;
    private String atd_sign_local_type;
    /**
     * setAtd_sign_status is the only setter among the parsed fields, so this is the one value a
     * screen can change after parsing.
     */
    private int atd_sign_status;
    private String atd_repair;
    private int id;
    private String title;
    private String address;
    private String signContent;
    private String time;
    private int state;

    public int getSign_id() {
        return sign_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getAtd_rule_id() {
        return atd_rule_id;
    }

    public String getAtd_sign_time() {
        return atd_sign_time;
    }

    public String getAtd_sign_remark() {
        return atd_sign_remark;
    }

    public String getAtd_local_name() {
        return atd_local_name;
    }

    public String getAtd_local_img() {
        return atd_local_img;
    }

    public String getBluetooth_uuid() {
        return bluetooth_uuid;
    }

    public String getAtd_sign_local_type() {
        return atd_sign_local_type;
    }

    public int getAtd_sign_status() {
        return atd_sign_status;
    }

    public void setAtd_sign_status(int atd_sign_status) {
        this.atd_sign_status = atd_sign_status;
    }

    public String getAtd_repair() {
        return atd_repair;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(int state) {
        this.state = state;
    }
}

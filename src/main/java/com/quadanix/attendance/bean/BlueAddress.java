/*
 * Carries one sign-in place, with setters so a screen can fill or edit one as well as read it from
 * the place list.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * A sign-in place: its id, name, picture and Bluetooth uuid, and whether it is picked in a list.
 */
public class BlueAddress extends BaseBean {
    /**
     * Identifies the place; it stays 0 when nothing sets it.
     */
    private int atdLocalId;
    private String atdLocalName;
    private String atdLocalImg;
    private String bluetoothUuid;
    /**
     * Defaults to false, so a freshly parsed or built place shows unpicked until setCheck(true) is
     * called.
     */
    private boolean check;

    public int getAtdLocalId() {
        return atdLocalId;
    }

    public void setAtdLocalId(int atdLocalId) {
        this.atdLocalId = atdLocalId;
    }

    public String getAtdLocalName() {
        return atdLocalName;
    }

    public void setAtdLocalName(String atdLocalName) {
        this.atdLocalName = atdLocalName;
    }

    public String getAtdLocalImg() {
        return atdLocalImg;
    }

    public void setAtdLocalImg(String atdLocalImg) {
        this.atdLocalImg = atdLocalImg;
    }

    public void setBluetoothUuid(String bluetoothUuid) {
        this.bluetoothUuid = bluetoothUuid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Holds one person row of the picker lists and is shared by the parent/student and teacher rows
 * that extend it. Besides the server's fields, it keeps two list-side fields: hasSelect and
 * position.
 */
package com.selvono.rxb.home.beans;

/** A person row of the pickers (mobile id, name, photo, class); hasSelect marks the picked ones, position the row it sits in. */
public class PickedPersonBean {
    public int mobileId;
    public String userName;
    public String headImageUrl;
    public String className;
    /**
     * A new row starts false; the picker sets it as rows are ticked. Its getter is getHasSelect,
     * not isHasSelect.
     */
    public boolean hasSelect;
    /**
     * The row index the person sits at. It is 0 until set and only as current as the last
     * setPosition call.
     */
    public int position;

    public int getMobileId() {
        return mobileId;
    }

    public void setMobileId(int mobileId) {
        this.mobileId = mobileId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

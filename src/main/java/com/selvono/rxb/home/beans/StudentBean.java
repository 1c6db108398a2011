/*
 * Holds one reader row of a notice's read list: the reader's name, phone, class and role name as
 * text. It also holds studentAndClassName, a ready-made text that the class stores rather than
 * building it from the other fields.
 */
package com.selvono.rxb.home.beans;

/** A reader of a notice (who has read it). */
public class StudentBean {
    public String userName;
    public String userPhone;
    public String className;
    public String roleName;
    /**
     * Stored as given; nothing here keeps it in step with userName or className.
     */
    public String studentAndClassName;

    public StudentBean() {
    }

    public String getStudentAndClassName() {
        return studentAndClassName;
    }

    public void setStudentAndClassName(String studentAndClassName) {
        this.studentAndClassName = studentAndClassName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

}

/*
 * Holds five text fields, each public and also reachable through a getter and setter on the same
 * field; nothing is checked or derived, so a field left unset stays null.
 */
package com.selvono.rxb.home.evaluation.bean;

/** A student's honour on the honour wall (home page and the honour list). */
public class HonorBean {
    public String studentName;
    public String studentPic;
    public String className;
    public String subTypeName;
    /**
     * Kept as the given text; no date parsing happens here.
     */
    public String createDateStr;

    /**
     * The no-argument constructor lets a field-by-field reader create it before filling the
     * fields.
     */
    public HonorBean() {
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentPic() {
        return studentPic;
    }

    public void setStudentPic(String studentPic) {
        this.studentPic = studentPic;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

}

package com.selvono.rxb.home.beans;

/** A person in the message and student pickers (teacher, parent or student); hasSelect marks the picked ones, position the row it sits in. */
public class ParentMessageBean extends PickedPersonBean {
    public int studentId;
    public String studentName;
    public String studentImage;

    public ParentMessageBean() {
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

}

/*
 * Holds one student search hit: the class and grade fields inherited from ClassGradeBean, plus the
 * student's id, name, image, three dormitory names and head teacher. Each field is public and also
 * has a getter and setter, and none is derived from another.
 */
package com.selvono.rxb.home.evaluation.bean.search_student;

import com.selvono.rxb.home.beans.ClassGradeBean;

/** One student found by the student search (name, photo, class, grade and dormitory). */
public class ListVobean extends ClassGradeBean {
    /**
     * A primitive int, so an id that is never set reads as 0 rather than null.
     */
    public int studentId;
    public String studentName;
    public String studentImage;
    /**
     * The dormitory location is kept as three separate names (building, floor, room); a screen
     * that shows the whole location has to join them itself.
     */
    public String dormitoryBuildingName;
    public String dormitoryFloorName;
    public String dormitoryRoomName;
    /**
     * The only non-student field besides the inherited class data.
     */
    public String headTeacher;

    public ListVobean() {
    }

    public String getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(String headTeacher) {
        this.headTeacher = headTeacher;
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

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public String getDormitoryBuildingName() {
        return dormitoryBuildingName;
    }

    public void setDormitoryBuildingName(String dormitoryBuildingName) {
        this.dormitoryBuildingName = dormitoryBuildingName;
    }

    public String getDormitoryFloorName() {
        return dormitoryFloorName;
    }

    public void setDormitoryFloorName(String dormitoryFloorName) {
        this.dormitoryFloorName = dormitoryFloorName;
    }

    public String getDormitoryRoomName() {
        return dormitoryRoomName;
    }

    public void setDormitoryRoomName(String dormitoryRoomName) {
        this.dormitoryRoomName = dormitoryRoomName;
    }

}

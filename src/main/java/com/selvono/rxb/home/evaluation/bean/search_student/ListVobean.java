package com.selvono.rxb.home.evaluation.bean.search_student;

/** One student found by the student search (name, photo, class, grade and dormitory). */
public class ListVobean {
    public int studentId;
    public String studentName;
    public String studentImage;
    public int classId;
    public String className;
    public int gradeId;
    public String gradeName;
    public String dormitoryBuildingName;
    public String dormitoryFloorName;
    public String dormitoryRoomName;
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

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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

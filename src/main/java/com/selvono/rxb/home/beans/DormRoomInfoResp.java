/*
 * Models a response extending BaseRespBean for one dorm room. It holds a civilized-dorm flag, a
 * student count, the room head's name and a list of DormRoomInfo entries, one per student. Each
 * entry carries names, ids, a study type, a leave flag, a school user id and a selection flag.
 * DormRoomInfo defines equals and hashCode over the student name and three ids, so entries from
 * separate responses can be matched in sets and lists.
 */
package com.selvono.rxb.home.beans;

import java.util.List;
import java.util.Objects;

public class DormRoomInfoResp extends BaseRespBean {

    private int isGoodDormitory;//是否已被评为文明宿舍 判断条件：此宿舍 本周 是否已被评为文明宿舍 1 是 0 否 通过接口返回

    /**
     * nums comes separately from returnValue, so it can differ from the list size; nothing here
     * reconciles the two.
     */
    private int nums;//学生数

    private String roomMaster;

    /**
     * The list is null until set, so code reading getReturnValue must handle a missing list.
     */
    private List<DormRoomInfo> returnValue;

    public int getIsGoodDormitory() {
        return isGoodDormitory;
    }

    public void setIsGoodDormitory(int isGoodDormitory) {
        this.isGoodDormitory = isGoodDormitory;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getRoomMaster() {
        return roomMaster;
    }

    public void setRoomMaster(String roomMaster) {
        this.roomMaster = roomMaster;
    }

    public List<DormRoomInfo> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<DormRoomInfo> returnValue) {
        this.returnValue = returnValue;
    }

    public static class DormRoomInfo{

        private String studentName;//学生姓名
        private String headImageUrl;//头像

        private String gradeName;//年级名称
        private String className;//班级名称
        private int studentId;//学生id
        private int classId;//班级id
        private int gradeId;//年级id
        private int studyType;//在校标识 0：在校 1：走读 2：寄宿生
        private int isSchoolLeave;//是否已同意销假标识 是(1) 否（0）
        private int schoolUserId;

        /**
         * isSelect starts as false and is not part of equals or hashCode.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getSchoolUserId() {
            return schoolUserId;
        }

        public void setSchoolUserId(int schoolUserId) {
            this.schoolUserId = schoolUserId;
        }

        public int getStudyType() {
            return studyType;
        }

        public void setStudyType(int studyType) {
            this.studyType = studyType;
        }

        public int getIsSchoolLeave() {
            return isSchoolLeave;
        }

        public void setIsSchoolLeave(int isSchoolLeave) {
            this.isSchoolLeave = isSchoolLeave;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        /**
         * Only studentId, classId, gradeId and studentName are compared. For example, two entries
         * with id 5, class 2, grade 1 and name "A" are equal even if one is selected and the other
         * is not, or if their images differ. Objects.equals treats two null names as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DormRoomInfo dormRoomInfo = (DormRoomInfo) o;
            return studentId == dormRoomInfo.studentId &&
                    classId == dormRoomInfo.classId &&
                    gradeId == dormRoomInfo.gradeId &&
                    Objects.equals(studentName, dormRoomInfo.studentName);
        }

        /**
         * Uses the same four fields as equals, so equal entries always share a hash. Changing one
         * of these fields while an entry sits in a HashSet, or serves as a HashMap key, leaves it
         * filed under the old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(studentName, studentId, classId, gradeId);
        }
    }
}
